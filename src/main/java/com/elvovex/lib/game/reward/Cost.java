package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.inventory.ProductInfo;

/**
 * Represents a product cost with an amount.
 */
public final class Cost {

	/** The object serializer. */
    public static final ObjectSerializer serializer = new CostSerializer();

    /** The product info. */
	ProductInfo item;

	/** The amount. */
	long amount;

	/**
	 * No validation: item may be null and amount any long, as the serializer passes decoded values
	 * straight through.
	 */
	Cost(ProductInfo item, long amount) {
		this.item = item;
		this.amount = amount;
	}
	
	/** Returns the product info. */
	public ProductInfo getItem() {
		return item;
	}
	
	/** Return the units of the cost. */
	public long getAmount() {
		return amount;
	}		
	
}
