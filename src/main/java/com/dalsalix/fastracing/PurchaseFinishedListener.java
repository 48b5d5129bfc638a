/*
 * Receives a purchase flow's outcome: failure shows a long toast, success hands the purchase to
 * consumeAsync, and ConsumeFinishedListener then reports it to Unity.
 */
package com.dalsalix.fastracing;

import android.widget.Toast;

import com.dalsalix.fastracing.util.IabHelper;
import com.dalsalix.fastracing.util.IabResult;
import com.dalsalix.fastracing.util.Purchase;

class PurchaseFinishedListener implements
		IabHelper.OnIabPurchaseFinishedListener {
	final MainActivity activity;

	PurchaseFinishedListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
		if (result.isFailure()) {
			Toast.makeText(activity,
					"Purchase interrupted. If money charged, reopen the game.",
					Toast.LENGTH_LONG).show();
		} else {
			// Consuming at once makes the same SKU purchasable again.
			activity.mHelper.consumeAsync(purchase, activity.mConsumeFinishedListener);
		}

	}

}
