/*
 * A directional rate between two products, stored as a Fraction and applied through scaleInverse.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.format.quantity.Fraction;

public final class CurrencyRate {

	public static final ObjectSerializer SERIALIZER = new CurrencyRateSerializer();
	
	CurrencyRate() {
	}
	
	ProductInfo from;
	ProductInfo to;
	
	Fraction rate;
	
	public boolean matches(ProductInfo from, ProductInfo to) {
		// Direction matters: a rate from A to B does not match a query from B to A.
		return this.from.equals(from) && this.to.equals(to);
	}
	
	public long convert(long value) {
		return rate.scaleInverse(value);
	}
	
}
