package com.dalsalix.fastracing;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int app_icon=0x7f020000;
        public static final int dm_arrows=0x7f020001;
        public static final int dm_featured_game=0x7f020002;
        public static final int ic_launcher=0x7f020003;
        public static final int loading=0x7f020004;
    }
    public static final class id {
        public static final int action_settings=0x7f080013;
        public static final int dm_moregames_linelayout=0x7f080005;
        public static final int dm_moregames_title=0x7f080007;
        public static final int dm_moregames_webview=0x7f080008;
        public static final int fake_loading=0x7f080012;
        public static final int feature_companyname=0x7f080003;
        public static final int feature_container=0x7f080010;
        public static final int feature_containerone=0x7f08000e;
        public static final int feature_containertwo=0x7f08000f;
        public static final int feature_gamename=0x7f080002;
        public static final int feature_image=0x7f080001;
        public static final int featurebar=0x7f080000;
        public static final int featureview=0x7f08000d;
        public static final int location=0x7f080004;
        public static final int moregames=0x7f080009;
        public static final int moregames_layout=0x7f08000b;
        public static final int moregames_layout_pro=0x7f08000c;
        public static final int moregames_pro=0x7f08000a;
        public static final int strut=0x7f080011;
        public static final int title=0x7f080006;
    }
    public static final class layout {
        public static final int dm_featureview_layout=0x7f030000;
        public static final int dm_featureview_layout_icon=0x7f030001;
        public static final int dm_featureview_layout_small=0x7f030002;
        public static final int dm_moregames_layout=0x7f030003;
        public static final int gamecenter_main=0x7f030004;
        public static final int main=0x7f030005;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int action_settings=0x7f040001;
        public static final int app_name=0x7f040000;
        public static final int game_id=0x7f040004;
        public static final int game_name=0x7f040003;
        public static final int hello_world=0x7f040002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
