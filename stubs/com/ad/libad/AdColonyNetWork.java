// Stand-in for the ad library's second network: no network is reached and no ad shows, so isShow
// stays false; each call is logged under the tag "AdColonyNetWork".
package com.ad.libad;

import android.app.Activity;
import android.util.Log;

public class AdColonyNetWork {
	public boolean isShow;

	public AdColonyNetWork(Activity activity, String appId, String zoneId) {
		log("new AdColonyNetWork");
	}

	private static void log(String call) {
		Log.i("AdColonyNetWork", call);
	}

	public void init(long delay) {
		log("init(" + delay + ")");
	}

	public void show() {
		log("show");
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
