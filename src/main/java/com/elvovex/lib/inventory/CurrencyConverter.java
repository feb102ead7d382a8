/*
 * Holds a list of currency rates and converts amounts between two products by finding the first
 * rate whose from/to pair matches; supports and convert both go through find.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.ObjectSerializer;
import java.util.List;

public final class CurrencyConverter {

	public final static ObjectSerializer SERIALIZER = new CurrencyConverterSerializer();
	
	CurrencyConverter() {
	}
	
	List rates;
	
	public boolean supports(ProductInfo from, ProductInfo to) {
		return find(from, to) != null;
	}
	
	public CurrencyRate find(ProductInfo from, ProductInfo to) {
		CurrencyRate result = null;
		
		// A linear scan in list order, so with duplicate pairs the earliest rate wins, and null is
		// returned when none match.
		for (int i = 0; i < rates.size(); i++) {
			if (((CurrencyRate)rates.get(i)).matches(from, to)) {
				result = (CurrencyRate)rates.get(i);
				break;
			}
		}
		
		return result;
	}
	
	public long convert(ProductInfo from, ProductInfo to, long value) {
		long result = 0L;
		
		CurrencyRate rate = find(from, to);
		if (rate == null) {
			throw new RuntimeException("Conversion not supported.");
		} else {
			result = rate.convert(value);
		}

		return result;
	}
	
}
