/*
 * After billing setup, consumes each GOODS_ID product the inventory still lists as purchased, so
 * it is reported through ConsumeFinishedListener. A failed query does nothing.
 */
package com.dalsalix.fastracing;

import com.dalsalix.fastracing.util.IabHelper;
import com.dalsalix.fastracing.util.IabResult;
import com.dalsalix.fastracing.util.Inventory;

class QueryInventoryListener implements
		IabHelper.QueryInventoryFinishedListener {
	final MainActivity activity;

	QueryInventoryListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
		if (!result.isFailure()) {

			for (int i = 0; i < MainActivity.GOODS_ID.length; i++) {

				// Each owned SKU gets its own consumeAsync call.
				if (inventory.hasPurchase(MainActivity.GOODS_ID[i])) {
					activity.mHelper.consumeAsync(
							inventory.getPurchase(MainActivity.GOODS_ID[i]),
							activity.mConsumeFinishedListener);
				}
			}

		}

	}

}
