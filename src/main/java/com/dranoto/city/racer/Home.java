/*
 * Game activity that adds ad networks on top of the billing activity. onCreate passes itself to
 * SDK.init, then builds GameSDKADV from the settings in absGameSDKADV, then AdColonyNetWork;
 * lifecycle methods forward to whichever of these exist. Of the AbsSDK callbacks,
 * onShowInteristitial, onShowBanner(), onHideBanner and onShowMore route to the ad objects; the
 * rest do nothing.
 */
package com.dranoto.city.racer;

import android.os.Bundle;
import android.view.Gravity;

import com.ad.libad.AdColonyNetWork;
import com.ad.libad.GameSDKADV;
import com.ad.libad.TypeAttachBanner;
import com.gamemenu.engine.AbsSDK;
import com.gamemenu.engine.SDK;
import com.google.android.gms.ads.AdSize;
import com.ironsource.mobilcore.MobileCore;
import com.dalsalix.fastracing.MainActivity;

public class Home extends MainActivity implements
		AbsSDK {
	private GameSDKADV gameSDKADV;
	/**
	 * Settings GameSDKADV reads: null ids, a standard banner centred at the top and attached to
	 * the content view, and the MobileCore offerwall with production logging.
	 */
	private GameSDKADV.AbsGameSDKADV absGameSDKADV = new GameSDKADV.AbsGameSDKADV() {

		@Override
		public String getidAdmob() {
			return null;
		}

		@Override
		public String getIdAppStartapp() {
			return null;
		}

		@Override
		public String getIdDevStartapp() {
			return null;
		}

		@Override
		public TypeAttachBanner getTypeAttachBanner() {
			return TypeAttachBanner.TYPE_CONTENT_VIEW;
		}

		@Override
		public AdSize getAdSizeAdmob() {
			return AdSize.BANNER;
		}

		@Override
		public int getGravity() {
			return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		}

		@Override
		public String getIdPopupAdomb() {
			return null;
		}

		@Override
		public String getidDeviceTest() {
			return null;
		}

		@Override
		public MobileCore.AD_UNITS getAdUnitsMobileCore() {
			return MobileCore.AD_UNITS.OFFERWALL;
		}

		@Override
		public String getDevHashMobileCore() {
			return "YOUR_MOBILECORE_DEV_HASH";
		}

		@Override
		public MobileCore.LOG_TYPE getLogTypeMobileCore() {
			return MobileCore.LOG_TYPE.PRODUCTION;
		}

		@Override
		public String getChartBoostAppId() {

			return "YOUR_CHARTBOOST_APP_ID";
		}

		@Override
		public String getChartBoostAppSignature() {

			return "YOUR_CHARTBOOST_APP_SIGNATURE";
		}

	};
	private AdColonyNetWork  adColonyNetWork;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All setup shares one try block, so an exception leaves every later object null and the
		// null checks elsewhere skip it.
		try {
			SDK.init(this);
			gameSDKADV = new GameSDKADV(this, absGameSDKADV);
			gameSDKADV.initMobileCoreAndStartApp(1500);
		gameSDKADV.startEngineSDK(4000);
		gameSDKADV.showInteristitialStart(1200);
			adColonyNetWork=new AdColonyNetWork(this, "YOUR_ADCOLONY_APP_ID", "YOUR_ADCOLONY_ZONE_ID");
			adColonyNetWork.init(10000L);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Null checks cover setup that threw before this object was built.
		if (gameSDKADV != null)
			gameSDKADV.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (gameSDKADV != null)
			gameSDKADV.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (gameSDKADV != null) {
			gameSDKADV.onPause();
		}
		if (adColonyNetWork != null) {
			adColonyNetWork.onPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (gameSDKADV != null) {
			gameSDKADV.onResume();
		}
		if (adColonyNetWork != null) {
			adColonyNetWork.onResume();
		}
	}

	@Override
	protected void onDestroy() {
		// super.onDestroy runs first, so MainActivity disposes billing before the ad objects are
		// destroyed.
		super.onDestroy();
		if (gameSDKADV != null) {
			gameSDKADV.onDestroy();
		}
		if (adColonyNetWork != null) {
			adColonyNetWork.onDestroy();
		}
	}

	/**
	 * Empty: these game events trigger no action here.
	 */
	@Override
	public void onExit() {

	}

	@Override
	public void onRate() {

	}

	@Override
	public void onShare() {

	}

	@Override
	public void onGameOver() {

	}

	@Override
	public void onGamePause() {

	}

	@Override
	public void onGameResume() {

	}

	@Override
	public void onGameNextLevel() {

	}

	@Override
	public void onShowInteristitial() {
		// Shows the GameSDKADV interstitial, and also an AdColony ad unless its isShow flag is
		// set.
		if (gameSDKADV != null)
			gameSDKADV.showInteristitial(0);
		if(adColonyNetWork!=null && !adColonyNetWork.isShow)
		adColonyNetWork.show();
	}

	@Override
	public void onShowBanner(int type) {
	}

	@Override
	public void onShowBanner() {
		if (gameSDKADV != null) {
			gameSDKADV.showBanner(0);
		}
	}

	@Override
	public void onHideBanner() {
		if (gameSDKADV != null) {
			gameSDKADV.hideBanner();
		}

	}

	@Override
	public void onShowMore() {
		if (gameSDKADV != null) {
			gameSDKADV.showMore();
		}
	}

	@Override
	public void onShowAd(String path) {

	}
}
