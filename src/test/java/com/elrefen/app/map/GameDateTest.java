/*
 * Checks the game calendar's stepping and its serializer. roundTrip writes a date through
 * GameDate.serializer into a list sink and reads it back from that list. Any field the codec drops
 * therefore shows up as a difference in the copy.
 */
package com.elrefen.app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elvovex.lib.codec.stream.ListSink;
import com.elvovex.lib.codec.stream.ListValueReader;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import java.util.ArrayList;
import org.junit.Test;

public class GameDateTest {

	private static GameDate roundTrip(GameDate date) throws Exception {
		ListSink sink = new ListSink(new ArrayList());
		GameDate.serializer.writeNullable(new Writer(sink), date);
		return (GameDate) GameDate.serializer.readNullable(new SerialDecoder(new ListValueReader(sink)));
	}

	@Test
	public void turnsStepThroughTheMonthsAndTheYearWraps() {
		GameDate date = GameDate.create(5, 11);
		// Month 11 steps to 12 in year 5, and month 12 then wraps to 1 in year 6.
		date.advance();
		assertEquals(12, date.getMonth());
		assertEquals(5, date.getYear());
		date.advance();
		assertEquals(1, date.getMonth());
		assertEquals(6, date.getYear());
	}

	@Test
	public void withQuartersFourTurnsMakeOneMonth() {
		GameDate date = GameDate.create(1, 12);
		date.usesPhases = true;
		// With phases on, three steps go from Q1 to Q4 within month 12. The fourth step wraps to
		// Q1 of month 1, year 2.
		date.advance();
		date.advance();
		date.advance();
		assertSame(Quarter.Q4, date.getPhase());
		assertEquals(12, date.getMonth());
		date.advance();
		assertSame(Quarter.Q1, date.getPhase());
		assertEquals(1, date.getMonth());
		assertEquals(2, date.getYear());
	}

	@Test(expected = RuntimeException.class)
	public void aMonthOutsideTheCalendarIsRefused() {
		// The calendar has 12 months, so setting 13 must throw.
		GameDate.create(1, 1).setTurn(13);
	}

	@Test
	public void theCalendarSurvivesTheCodec() throws Exception {
		GameDate date = GameDate.create(-3, 7);
		date.usesPhases = true;
		// One step with phases moves month 7 to Q2. The copy must then carry the phase, the flag,
		// the negative year and the month count.
		date.advance();

		GameDate copy = roundTrip(date);

		assertEquals(-3, copy.getYear());
		assertEquals(7, copy.getMonth());
		assertSame(Quarter.Q2, copy.getPhase());
		assertTrue(copy.usesPhases());
		assertEquals(12, copy.getMonthCount());
		assertEquals(date.getMonthName(), copy.getMonthName());
	}
}
