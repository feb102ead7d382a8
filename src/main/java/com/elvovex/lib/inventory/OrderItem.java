/*
 * A product paired with a long amount, built through the of factory; the package-private
 * constructor lets OrderItemSerializer fill the fields directly.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.ObjectSerializer;

public final class OrderItem {
	
	/** The serializer for instances of this class. */
	public final static ObjectSerializer<OrderItem> SERIALIZER = new OrderItemSerializer();

	public static OrderItem of(ProductInfo product, long amount) {
		final OrderItem result = new OrderItem();
		result.product = product;
		result.amount = amount;
		return result;
	}
	
	OrderItem() {
	}
	
	ProductInfo product;
	long amount;
	
}
