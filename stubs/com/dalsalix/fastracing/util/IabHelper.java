// Stand-in for the in-app billing helper and the store behind it: no store is reached and nobody
// pays. Setup succeeds; a purchase flow ends in a failure and nothing is owned, unless a test's own
// call to setPaying or own says otherwise. Consuming an owned product succeeds, any other fails.
// Each answer reaches its listener at once.
package com.dalsalix.fastracing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public class IabHelper {
	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	/** The SKUs that the store's account owns, kept across helpers as the store keeps them. */
	private static final Set<String> owned = new HashSet<String>();
	private static boolean paying = false;

	/** For tests only: makes the store take (or refuse) the payment of later purchase flows. */
	public static void setPaying(boolean pays) {
		paying = pays;
	}

	/** For tests only: makes the store's account own that SKU, as a purchase left unconsumed. */
	public static void own(String sku) {
		owned.add(sku);
	}

	/**
	 * Ignores the context and key, while the billing sample's IabHelper keeps the key to verify
	 * purchase signatures.
	 */
	public IabHelper(Context context, String base64PublicKey) {
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(true));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(true), new Inventory(owned));
	}

	public void launchPurchaseFlow(Activity activity, String sku,
			int requestCode, OnIabPurchaseFinishedListener listener) {
		if (paying) {
			owned.add(sku);
			listener.onIabPurchaseFinished(new IabResult(true), new Purchase(sku));
		} else {
			listener.onIabPurchaseFinished(new IabResult(false), null);
		}
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		listener.onConsumeFinished(purchase,
				new IabResult(owned.remove(purchase.getSku())));
	}

	/** No purchase screen is started here, so no result is the helper's. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	/**
	 * Empty here, while the sample's dispose unbinds the billing service, after which further
	 * calls throw IllegalStateException.
	 */
	public void dispose() {
	}
}
