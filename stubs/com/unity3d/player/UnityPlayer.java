// Stand-in for the Unity engine's player: no game scene runs here, so a message to the game is
// logged under the tag "Unity".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String object, String method, String arg) {
		// Only logs, while Unity calls the named method on the named GameObject in the running
		// scene.
		Log.i("Unity", object + "." + method + "(" + arg + ")");
	}
}
