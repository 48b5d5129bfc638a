/*
 * Handles the result of consuming a purchase. On success it sends the purchased SKU to the Unity
 * object named by the activity. On failure it shows a long toast.
 */
package com.dalsalix.fastracing;

import android.widget.Toast;

import com.dalsalix.fastracing.util.IabHelper;
import com.dalsalix.fastracing.util.IabResult;
import com.dalsalix.fastracing.util.Purchase;
import com.unity3d.player.UnityPlayer;

class ConsumeFinishedListener implements
		IabHelper.OnConsumeFinishedListener {
	final MainActivity activity;

	ConsumeFinishedListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConsumeFinished(Purchase purchase, IabResult result) {
		if (result.isSuccess()) {
			String sku = purchase.getSku();
			// A null SKU sends nothing to Unity, so the game gets no message for that purchase.
			if (sku != null) {
				UnityPlayer.UnitySendMessage(activity.GameObjectName,
						"onConsumeFinished", sku);
			}
		} else {
			Toast.makeText(activity,
					"Error Purchasing. If money charged, reopen the game.",
					Toast.LENGTH_LONG).show();
		}
	}

}
