/*
 * Checks that a converter built from one coins-to-item rate survives a SERIALIZER copy. It must
 * support only the direction the rate was given in and refuse a pair it has no rate for.
 */
package com.elvovex.lib.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elvovex.lib.boot.plaf.impl.ClockPlatform;
import com.elvovex.lib.format.quantity.Fraction;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;

public class CurrencyConverterTest {

	@BeforeClass
	public static void installClock() {
		// Product ids are time based.
		ClockPlatform.install();
	}

	/**
	 * These fields are built for each test instance, after installClock has already run once for
	 * the class.
	 */
	private final ProductInfo coins = ProductInfo.create(ProductType.CONSUMABLE, 1444680480000L);
	private final ProductInfo item = ProductInfo.create(ProductType.CONSUMABLE_NOT, 1500000000000L);

	private CurrencyConverter converterOf(long numerator, long denominator) {
		CurrencyRate rate = new CurrencyRate();
		rate.from = coins;
		rate.to = item;
		rate.rate = Fraction.of(numerator, denominator);
		List rates = new ArrayList();
		rates.add(rate);
		CurrencyConverter converter = new CurrencyConverter();
		converter.rates = rates;
		return converter;
	}

	@Test
	public void ratesSurviveTheCodecAndConvertByTheirInverse() {
		CurrencyConverter copy = (CurrencyConverter) CurrencyConverter.SERIALIZER.copy(converterOf(2L, 1L));

		assertTrue(copy.supports(coins, item));
		assertFalse(copy.supports(item, coins));
		// With a rate of 2/1 from coins to item, 100 coins convert to 100 / 2 = 50, so the rate is
		// applied by its inverse.
		assertEquals(50L, copy.convert(coins, item, 100L));
	}

	@Test(expected = RuntimeException.class)
	public void aPairWithoutRateIsRefused() {
		// Only coins to item has a rate, so asking for the reverse direction throws.
		converterOf(2L, 1L).convert(item, coins, 100L);
	}

}
