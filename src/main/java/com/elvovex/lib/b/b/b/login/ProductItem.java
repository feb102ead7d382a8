/*
 * Catalog entry pairing a rank id and a display name with the order items bought together.
 * getPrices returns the stored array itself, so changes a caller makes show up in later calls.
 */
package com.elvovex.lib.b.b.b.login;

import com.elvovex.lib.inventory.OrderItem;
import com.elvovex.lib.suid.Rank;

public final class ProductItem {

	private Rank productId;
	private String name;
	private OrderItem[] prices;

	public ProductItem(Rank productId, String name, OrderItem[] prices) {
		this.productId = productId;
		this.name = name;
		this.prices = prices;
	}

	public Rank getProductId() {
		return productId;
	}

	public String getName() {
		return name;
	}

	public OrderItem[] getPrices() {
		return prices;
	}

}
