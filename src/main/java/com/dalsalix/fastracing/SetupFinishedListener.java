/*
 * Stores whether billing setup succeeded in the activity's supportBilling flag and, on success,
 * queries inventory at once so earlier purchases are processed.
 */
package com.dalsalix.fastracing;

import com.dalsalix.fastracing.util.IabHelper;
import com.dalsalix.fastracing.util.IabResult;

class SetupFinishedListener implements IabHelper.OnIabSetupFinishedListener {
	final MainActivity activity;

	SetupFinishedListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIabSetupFinished(IabResult result) {
		if (result.isSuccess()) {
			activity.supportBilling = true;
			activity.checkBilling();
		} else {
			activity.supportBilling = false;
		}
	}

}
