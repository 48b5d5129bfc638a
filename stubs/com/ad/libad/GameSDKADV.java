// Stand-in for the ad library's ad networks: no network is reached and no ad shows; each call is
// logged under the tag "GameSDKADV".
package com.ad.libad;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdSize;
import com.ironsource.mobilcore.MobileCore;

/**
 * Logs each call by name, adding the delay or banner type where one is passed; the constructor
 * ignores both arguments, so no AbsGameSDKADV getter is ever called.
 */
public class GameSDKADV {
	/** The ad settings that the activity hands in. */
	public interface AbsGameSDKADV {
		String getidAdmob();

		String getIdAppStartapp();

		String getIdDevStartapp();

		TypeAttachBanner getTypeAttachBanner();

		AdSize getAdSizeAdmob();

		int getGravity();

		String getIdPopupAdomb();

		String getidDeviceTest();

		MobileCore.AD_UNITS getAdUnitsMobileCore();

		String getDevHashMobileCore();

		MobileCore.LOG_TYPE getLogTypeMobileCore();

		String getChartBoostAppId();

		String getChartBoostAppSignature();
	}

	public GameSDKADV(Activity activity, AbsGameSDKADV settings) {
		log("new GameSDKADV");
	}

	private static void log(String call) {
		Log.i("GameSDKADV", call);
	}

	public void initMobileCoreAndStartApp(int delay) {
		log("initMobileCoreAndStartApp(" + delay + ")");
	}

	public void startEngineSDK(int delay) {
		log("startEngineSDK(" + delay + ")");
	}

	public void showInteristitialStart(int delay) {
		log("showInteristitialStart(" + delay + ")");
	}

	public void showInteristitial(int delay) {
		log("showInteristitial(" + delay + ")");
	}

	public void showBanner(int type) {
		log("showBanner(" + type + ")");
	}

	public void hideBanner() {
		log("hideBanner");
	}

	public void showMore() {
		log("showMore");
	}

	public void onStart() {
		log("onStart");
	}

	public void onStop() {
		log("onStop");
	}

	public void onPause() {
		log("onPause");
	}

	public void onResume() {
		log("onResume");
	}

	public void onDestroy() {
		log("onDestroy");
	}
}
