// Stand-in for the game-event router: events go to the AbsSDK registered last, and are dropped
// while none is registered.
package com.gamemenu.engine;

public class SDK {
	private static AbsSDK sdk;

	public static void init(AbsSDK absSDK) {
		sdk = absSDK;
	}

	public static void onShowInteristitial() {
		if (sdk != null)
			sdk.onShowInteristitial();
	}

	public static void onShowMore() {
		if (sdk != null)
			sdk.onShowMore();
	}
}
