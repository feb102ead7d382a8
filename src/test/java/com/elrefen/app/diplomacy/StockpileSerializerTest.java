/*
 * Copies a Stockpile through its serializer's copyUsing with an empty list. Each of the five
 * fields must come back with the value that of() took, in order, including the negatives and the
 * zero.
 */
package com.elrefen.app.diplomacy;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

public class StockpileSerializerTest {

	@Test
	public void modifiersSurviveTheWireCodecInOrder() {
		Stockpile modifiers = Stockpile.of(12, -5, 300, 0, -32768);

		Stockpile copy = (Stockpile) Stockpile.serializer.copyUsing(modifiers, new ArrayList<Object>());

		assertEquals(12, copy.getCash());
		assertEquals(-5, copy.getFood());
		assertEquals(300, copy.getWood());
		assertEquals(0, copy.getStone());
		assertEquals(-32768, copy.getOre());
	}
}
