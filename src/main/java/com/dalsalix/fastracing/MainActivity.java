/*
 * Unity activity that turns game requests into Android work by posting message ids to MyHandler,
 * whose handleMessage runs the matching _-prefixed method on the handler's thread. Billing follows
 * a fixed order: creatBilling builds IabHelper and its listeners and starts setup;
 * SetupFinishedListener sets supportBilling and queries inventory; callBilling then launches
 * purchases, whose results return through onActivityResult. SharedPreferences hold the ad-free
 * flag that decides whether startup shows an interstitial.
 */
package com.dalsalix.fastracing;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.gamemenu.engine.SDK;
import com.dalsalix.fastracing.util.IabHelper;
import com.dalsalix.fastracing.util.Purchase;
import com.unity3d.player.UnityPlayerActivity;

import java.util.List;

public class MainActivity extends UnityPlayerActivity {
	// 内购类
	static final String[] GOODS_ID = { "fastracing_199", "fastracing_499",
			"fastracing_999", "fastracing_1999", "fastracing_4999",
			"fastracing_9999" };
	/**
	 * Prices in the same order as GOODS_ID; index 2 pairs fastracing_999 with 9.99.
	 */
	private static final float[] GOODS_PRICE = new float[] { 1.99f, 4.99f,
			9.99f, 19.99f, 49.99f, 99.99f };
	/**
	 * Coins per product, indexed like GOODS_ID: fastracing_499 at index 1 maps to 25000, which
	 * _consumeFinished shows as "25000 coins".
	 */
	private static final float[] iapCoins = new float[] { 10000, 25000, 60000,
			125000, 350000, 800000 };

	/**
	 * Preferences file named by addPackName; the editor is created once in onCreate and reused by
	 * _iapAddFree.
	 */
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;

	/**
	 * Request code sent with each purchase flow; the result comes back through onActivityResult
	 * with this code.
	 */
	private static final int REQUESTCODE = 10001;

	private View mainLayout;
	private RelativeLayout featureContainer;
	private RelativeLayout featureIconContainer;
	private RelativeLayout fakeLoading;

	private String GAME_CENTER_APP_ID = "";
	/**
	 * Unity GameObject that receives UnitySendMessage calls from ConsumeFinishedListener.
	 */
	String GameObjectName = "GameManager";

	/**
	 * Public key handed to IabHelper in _creatBilling.
	 */
	private String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

	/**
	 * Set at the end of onCreate; internalGetLeftTime measures from it.
	 */
	private long startTime;
	/**
	 * Written by internalShowTotal and read later by _internalShowTotal when its message runs.
	 */
	private String totalStr;
	private List<Purchase> purchases;

	IabHelper mHelper;

	private String addPackName = "IAP_PACK_NAME";
	private String addFreeName = "IAP_ADD_FREE";
	/**
	 * An absent ad-free key reads as this "false" default, so onCreate treats the user as not
	 * ad-free until _iapAddFree stores "true".
	 */
	private String IAP_ADD_FREE_DEFAULT = "false";

	/**
	 * Message ids for MyHandler; each must be distinct because handleMessage dispatches on
	 * msg.what alone.
	 */
	private final int HANDLER_RATING = 0;
	private final int HANDLER_MOREGAME = 15;
	private final int HANDLER_PROMOTE_DIALOG_SHOW = 5;
	private final int HANDLER_FEATURE_VIEW_SHOW = 6;
	private final int HANDLER_FEATRUE_VIEW_HIDE = 7;
	private final int HANDLER_FEATURE_SCREEN_DISABLE = 9;
	private final int HANDLER_FEATURE_SCREEN_SHOW = 10;
	private final int HANDLER_FAKE_LOADING_HIDE = 11;
	private final int HANDLER_FEATURE_VIEW_ICON_SHOW = 12;
	private final int HANDLER_FEATURE_VIEW_ICON_HIDE = 13;
	private final int HANDLER_FACEBOOK_SHARE = 14;
	private final int IAP_BUY_COINS = 16;
	private final int IAP_DISPOSE = 17;
	private final int IAP_CREATE_BILLING = 18;
	private final int IAP_CONSUME_FINISHED = 19;
	private final int IAP_ADD_FREE = 20;
	private final int HANDLER_TOAST = 21;
	/**
	 * Built with no Looper argument while the activity is constructed, so it runs messages on that
	 * thread's looper, normally the UI thread.
	 */
	private MyHandler myHandler = new MyHandler();

	// callback listener
	private IabHelper.QueryInventoryFinishedListener mGotInventoryListener;
	private IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener;
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener;
	/**
	 * Set by SetupFinishedListener; _callBilling and checkBilling do nothing while it is false.
	 */
	boolean supportBilling = false;

	/**
	 * IAP_BUY_COINS and IAP_CONSUME_FINISHED need a non-null msg.obj because it is converted with
	 * toString(); unknown ids are ignored.
	 */
	private class MyHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLER_RATING:
				_internalDirectToMarket();
				break;
			case HANDLER_PROMOTE_DIALOG_SHOW:
				_internalShowDialog();
				break;
			case HANDLER_FEATURE_VIEW_SHOW:
				_internalShowFeatureView();
				break;
			case HANDLER_FEATRUE_VIEW_HIDE:
				_internalHideFeatureView();
				break;
			case HANDLER_FEATURE_SCREEN_DISABLE:
				_interanlDisableFullScreen();
				break;
			case HANDLER_FEATURE_SCREEN_SHOW:
				_interanlShowFullScreen();
				break;
			case HANDLER_FAKE_LOADING_HIDE:
				_internalHideFakeloading();
				break;
			case HANDLER_FEATURE_VIEW_ICON_SHOW:
				_internalShowFeatureIconView();
				break;
			case HANDLER_FEATURE_VIEW_ICON_HIDE:
				_internalHideFeatureIconView();
				break;
			case HANDLER_MOREGAME:
				_internalDirectToMoreGame();
				break;
			case IAP_BUY_COINS:
				_callBilling(msg.obj.toString());
				break;
			case IAP_DISPOSE:
				_dispose();
				break;
			case IAP_CREATE_BILLING:
				_creatBilling();
				break;
			case IAP_CONSUME_FINISHED:
				_consumeFinished(msg.obj.toString());
				break;
			case IAP_ADD_FREE:
				_iapAddFree();
				break;
			case HANDLER_TOAST:
				_internalShowTotal();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Clearing supportBilling makes _callBilling and checkBilling no-ops until _creatBilling runs
	 * and setup succeeds again; a second call finds mHelper null and only clears fields.
	 */
	private void _dispose() {
		if (mHelper != null) {
			mHelper.dispose();
			mHelper = null;
		}

		mGotInventoryListener = null;
		mPurchaseFinishedListener = null;
		mConsumeFinishedListener = null;
		supportBilling = false;
	}

	/**
	 * If nothing handles the market URI, startActivity throws and a toast is shown instead.
	 */
	private void _internalDirectToMarket() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=" + getPackageName()));
		try {
			startActivity(intent);
		} catch (Exception ex) {

			Toast.makeText(this, "Market Not Work", Toast.LENGTH_LONG).show();
		}
	}

	private void _internalDirectToMoreGame() {
		SDK.onShowMore();
	}

	private void _internalHideFakeloading() {
		fakeLoading.setVisibility(View.GONE);
	}

	private void _internalHideFeatureIconView() {
		featureIconContainer.setVisibility(View.GONE);
	}

	private void _internalHideFeatureView() {
		featureContainer.setVisibility(View.GONE);
	}

	private void _internalShowDialog() {

	}

	private void _internalShowFeatureIconView() {
		featureIconContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows an interstitial through SDK and also reveals the feature container.
	 */
	private void _internalShowFeatureView() {
		SDK.onShowInteristitial();
		featureContainer.setVisibility(View.VISIBLE);
	}

	private void _interanlDisableFullScreen() {

	}

	private void _interanlShowFullScreen() {
		Log.e("Test", "_interanlShowFullScreen");
	}

	private void _internalShowTotal() {
		Toast.makeText(this, totalStr, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Shows the coin count for a matching SKU, e.g. "fastracing_999" matches index 2 and shows
	 * "60000 coins"; the match is case-sensitive and an unknown tag shows nothing.
	 */
	void _consumeFinished(String tag) {
		for (int i = 0; i < GOODS_ID.length; i++) {
			if (GOODS_ID[i].equals(tag)) {
				Toast.makeText(this, (int) iapCoins[i] + " coins",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * commit writes synchronously; does nothing if onCreate has not yet created the editor.
	 */
	private void _iapAddFree() {
		if (editor != null) {
			editor.putString(addFreeName, "true");
			editor.commit();
		}
	}

	/**
	 * All three listeners must exist before startSetup, since a successful setup calls
	 * checkBilling, which passes mGotInventoryListener.
	 */
	public void _creatBilling() {
		mHelper = new IabHelper(this, base64EncodedPublicKey);
		mGotInventoryListener = new QueryInventoryListener(this);
		mPurchaseFinishedListener = new PurchaseFinishedListener(this);
		mConsumeFinishedListener = new ConsumeFinishedListener(this);
		mHelper.startSetup(new SetupFinishedListener(this));
	}

	/**
	 * Posts the SKU as msg.obj; the purchase starts later in _callBilling on the handler's thread.
	 */
	public void callBilling(String tag) {
		myHandler.sendMessage(myHandler.obtainMessage(IAP_BUY_COINS, tag));
	}

	/**
	 * Does nothing until setup has succeeded.
	 */
	private void _callBilling(String tag) {
		if (supportBilling) {
			mHelper.launchPurchaseFlow(this, tag, REQUESTCODE,
					mPurchaseFinishedListener);
		}
	}

	public void consumeFinished(String tag) {
		myHandler.sendMessage(myHandler.obtainMessage(IAP_CONSUME_FINISHED, tag));
	}

	public void creatBilling() {
		myHandler.sendEmptyMessage(IAP_CREATE_BILLING);
	}

	/**
	 * Any exception from the inventory query is logged, not rethrown.
	 */
	final void checkBilling() {
		if (supportBilling) {
			try {
				mHelper.queryInventoryAsync(mGotInventoryListener);
			} catch (Exception e) {
				Log.e("speed", "checkBilling error:" + e.toString());
			}
		}
	}

	/**
	 * Returns the first entry whose SKU equals sku ignoring case, or null if none does.
	 */
	private Purchase getPurchasedProductForSku(String sku) {
		for (Purchase purchase : purchases) {
			if (purchase.getSku().equalsIgnoreCase(sku)) {
				return purchase;
			}
		}

		return null;
	}

	/**
	 * The helper gets first chance at the result; the superclass only sees results it did not
	 * handle. While mHelper is null, the result reaches neither.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (mHelper != null
				&& !mHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	private void dispose() {
		Log.i("Test", "dispose");
		myHandler.sendEmptyMessage(IAP_DISPOSE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		sp = getSharedPreferences(addPackName, MODE_PRIVATE);
		editor = sp.edit();
		// Only when the flag is still "false" does startup show an interstitial and post
		// HANDLER_FEATURE_SCREEN_SHOW one second later.
		if (sp.getString(addFreeName, IAP_ADD_FREE_DEFAULT).equals("false")) {
			SDK.onShowInteristitial();
			myHandler.sendEmptyMessageDelayed(HANDLER_FEATURE_SCREEN_SHOW, 1000);
		}

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		mainLayout = this.getLayoutInflater().inflate(R.layout.main, null);
		// Adds the layout over the Unity view rather than replacing it; the lookups below find
		// their views in it.
		this.addContentView(mainLayout, params);

		featureContainer = findViewById(R.id.feature_container);
		featureIconContainer = findViewById(R.id.featureview);
		fakeLoading = findViewById(R.id.fake_loading);

		startTime = System.currentTimeMillis();
		Log.e("Test", "onCreate");
	}

	@Override
	protected void onDestroy() {
		Log.i("Test", "onDestroy");
		// Disposes directly rather than posting IAP_DISPOSE, so billing is released before the
		// superclass tears the activity down.
		_dispose();
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.e("Test", "onStart");
	}

	@Override
	protected void onStop() {
		Log.e("Test", "onStop!");
		super.onStop();
	}

	/**
	 * Milliseconds since onCreate as a float, e.g. 2500 ms after start returns 2500.0.
	 */
	private float internalGetLeftTime() {
		return System.currentTimeMillis() - startTime;
	}

	private void internalDirectToMoreGame() {
		myHandler.sendEmptyMessage(HANDLER_MOREGAME);
	}

	private void internalDirectToMarket() {
		myHandler.sendEmptyMessage(HANDLER_RATING);
	}

	private void internalShowPromoteDialog() {
		myHandler.sendEmptyMessage(HANDLER_PROMOTE_DIALOG_SHOW);
	}

	private void internalShowFeatureView() {
		myHandler.sendEmptyMessage(HANDLER_FEATURE_VIEW_SHOW);
	}

	private void internalHideFeatureView() {
		Log.i("test", "dada");
		myHandler.sendEmptyMessage(HANDLER_FEATRUE_VIEW_HIDE);
	}

	private void internalDisableFullScreen() {
		myHandler.sendEmptyMessage(HANDLER_FEATURE_SCREEN_DISABLE);
	}

	private void internalShowFullScreen() {
		myHandler.sendEmptyMessage(HANDLER_FEATURE_SCREEN_SHOW);
	}

	private void internalHideFakeLoading() {
		myHandler.sendEmptyMessage(HANDLER_FAKE_LOADING_HIDE);
	}

	private void internalShowFeatureIconView() {
		myHandler.sendEmptyMessage(HANDLER_FEATURE_VIEW_ICON_SHOW);
	}

	private void internalHideFeatureIconView() {
		myHandler.sendEmptyMessage(HANDLER_FEATURE_VIEW_ICON_HIDE);
	}

	private void iapAddFree() {
		myHandler.sendEmptyMessage(IAP_ADD_FREE);
	}

	private void internalShowTotal(String total) {
		// Two calls before the message runs leave only the later text, so both toasts show it.
		totalStr = total;
		myHandler.sendEmptyMessage(HANDLER_TOAST);
	}

}
