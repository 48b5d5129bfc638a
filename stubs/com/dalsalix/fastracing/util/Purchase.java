// Stand-in for the billing helper's record of one bought product.
package com.dalsalix.fastracing.util;

public class Purchase {
	private final String sku;

	/**
	 * Takes the SKU itself, while the sample's Purchase parses it from the store's purchase JSON.
	 */
	public Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
