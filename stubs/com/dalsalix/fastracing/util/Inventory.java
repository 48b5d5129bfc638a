// Stand-in for the billing helper's list of the products that the player owns.
package com.dalsalix.fastracing.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
	private final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	/**
	 * Filled from bare SKUs, while the sample's Inventory is filled from store query results.
	 */
	Inventory(Iterable<String> skus) {
		for (String sku : skus) {
			purchases.put(sku, new Purchase(sku));
		}
	}

	public boolean hasPurchase(String sku) {
		return purchases.containsKey(sku);
	}

	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}
}
