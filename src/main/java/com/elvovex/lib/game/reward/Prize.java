package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.format.quantity.Fraction;
import com.elvovex.lib.inventory.ProductInfo;

/**
 * A prize entry pairs an id with a nullable product and a nullable target fraction.
 */
public final class Prize {

	/** The object serializer. */
    public static final ObjectSerializer serializer = new PrizeSerializer();

    /** The ID. */
	long id;
	
	/** The cost for this prize. */
	ProductInfo cost;
	
	/** The target for the prize. */
	Fraction target;
	
	/**
	 * Values are stored as given; the serializer may pass nulls for cost and target.
	 */
	Prize(long id, ProductInfo cost, Fraction target) {
		this.id = id;
		this.cost = cost;
		this.target = target;
	}
	
	public long getId() {
		return id;
	}
		
	/** The place (rank) of the take, as getId. */
	public long getPlace() {
		return id;
	}

	/** The share of the winnings, as getTarget. */
	public Fraction getShare() {
		return target;
	}

	public Fraction getTarget() {
		return target;
	}
			
}
