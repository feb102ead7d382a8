/*
 * Writes a RuleSet through RuleSet.serializer into an in-memory list of values, reads it back
 * through the same serializer and checks that every field set beforehand comes out equal. Writing
 * and reading share only the ListSink, so the read side must take the values in the order the
 * write side put them in.
 */
package com.elrefen.app.map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elvovex.lib.codec.stream.ListSink;
import com.elvovex.lib.codec.stream.ListValueReader;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import java.util.ArrayList;
import org.junit.Test;

public class RuleSetSerializerTest {

	/**
	 * The sink is filled completely by writeNullable before the ListValueReader is built on it.
	 * The read then walks the same list and returns a new RuleSet, cast from the serializer's
	 * result.
	 */
	private static RuleSet roundTrip(RuleSet rules) throws Exception {
		ListSink sink = new ListSink(new ArrayList());
		RuleSet.serializer.writeNullable(new Writer(sink), rules);
		return (RuleSet) RuleSet.serializer.readNullable(new SerialDecoder(new ListValueReader(sink)));
	}

	@Test
	public void boardRulesSurviveTheStream() throws Exception {
		RuleSet rules = RuleSet.create();
		rules.minPlayers = 2;
		rules.maxPlayers = 8;
		// Only index 3 of sizeLevels gets a value. The array is later compared as a whole, so the
		// other entries must survive the trip too.
		rules.sizeLevels[3] = 7;
		rules.sizeLevelCap = 12;
		rules.fogOfWar = false;
		rules.teamsLocked = true;
		rules.difficulty = 3;
		rules.startMoney = 5000;
		rules.startMorale = 90;
		// A negative value checks that signs come through the stream intact.
		rules.winterModifier = -10;
		rules.turnTimeout = 86400000L;
		rules.inactiveTimeout = 604800000L;
		rules.nuclearWarfare = true;
		rules.reconnectLimit = 5;
		rules.forestModifier = 3;
		rules.jungleModifier = 3;
		rules.nightModifier = 3;
		rules.generalBonus = 3;

		RuleSet copy = roundTrip(rules);

		assertEquals(2, copy.minPlayers);
		assertEquals(8, copy.maxPlayers);
		// Compares the entire sizeLevels array against the source, not just the entry set at index
		// 3.
		assertArrayEquals(rules.sizeLevels, copy.sizeLevels);
		assertEquals(12, copy.sizeLevelCap);
		assertFalse(copy.fogOfWar);
		assertTrue(copy.teamsLocked);
		assertEquals(3, copy.difficulty);
		assertEquals(5000, copy.startMoney);
		assertEquals(90, copy.startMorale);
		assertEquals(-10, copy.winterModifier);
		// the timeouts are the only longs in the stream; an int read there would shift every later value
		assertEquals(86400000L, copy.turnTimeout);
		assertEquals(604800000L, copy.inactiveTimeout);
		assertTrue(copy.nuclearWarfare);
		assertEquals(5, copy.reconnectLimit);
		assertEquals(3, copy.forestModifier);
		assertEquals(3, copy.jungleModifier);
		assertEquals(3, copy.nightModifier);
		assertEquals(3, copy.generalBonus);
	}
}
