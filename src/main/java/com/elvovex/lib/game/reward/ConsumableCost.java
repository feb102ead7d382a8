package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.inventory.ProductInfo;
import com.elvovex.lib.inventory.ProductType;

/**
 * Defines a consumable product cost.
 */
public final class ConsumableCost {

	/** The object serializer. */
    public static final ObjectSerializer serializer = new ConsumableCostSerializer();
	
	ProductInfo item;
	long amount;
	
	/**
	 * Left empty for the serializer, which sets the fields directly and so skips the type check in
	 * create.
	 */
	ConsumableCost() {
	}

	/** Creates a new consumable cost for the given product. */
	static ConsumableCost create(ProductInfo item, long amount) {
		// Only consumable products are accepted, so every cost built here refers to a consumable.
		if (item.getType() != ProductType.CONSUMABLE) throw new RuntimeException("Cost has to be of type consumable but is " + item.getType());
		ConsumableCost result = new ConsumableCost();
		result.item = item;
		result.amount = amount;
		return result;
	}
	
	public ProductInfo getItem() {
		return item;
	}
	
	public long getAmount() {
		return amount;
	}		
	
}
