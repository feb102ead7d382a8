/*
 * Checks a turn state's life cycle. Start gives the init phase, each next counts a turn, and
 * finish ends the game. It also checks the state's codec round trip and the weekend end a turn
 * schedule computes. States are values: each call returns a new state, so the result must be
 * reassigned.
 */
package com.elvovex.lib.game.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.elvovex.lib.calendar.schedule.Schedule;
import com.elvovex.lib.time.DateTime;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.time.Weekday;

public class TurnStateTest {

	@Test
	public void turnsAdvanceThenEndAndSurviveTheCodec() throws Exception {
		TurnState state = TurnState.start(new Time(1000L));
		assertTrue(state.isInit());
		assertEquals(0L, state.getTurns());

		// Two advances give two turns and the live phase.
		state = state.next(new Time(2000L)).next(new Time(3000L));
		assertTrue(state.isLive());
		assertEquals(2L, state.getTurns());

		// finishing keeps the turn count and takes the new owner time
		TurnState over = state.finish(new Time(4000L));
		assertTrue(over.isOver());
		assertEquals(2L, over.getTurns());

		// Serializes and reads back the state, then checks equality, the phase and the owner time
		// one by one.
		TurnState copy = (TurnState) TurnState.SERIALIZER.deserialize(TurnState.SERIALIZER.serialize(over));
		assertEquals(over, copy);
		assertEquals(TurnPhase.OVER, copy.getPhase());
		assertEquals(4000L, copy.getOwner().getMillis());
	}

	@Test
	public void aTurnOnWeekendDaysEndsOnTheWeekend() {
		Schedule term = Schedule.create();
		term.setDays(Weekday.SAT, Weekday.SUN);
		TurnSchedule schedule = TurnSchedule.create(TurnMode.WEGO, 0L, 3600000L, term, TurnLimit.unlimited());
		DateTime friday = new DateTime(1609459200000L); // 2021-01-01

		// Starting on a Friday and advancing once at the same time must still give an end on a
		// weekend day.
		DateTime end = schedule.computeEnd(TurnState.start(friday).next(friday));
		assertNotNull(end);
		assertTrue(end.getWeekday() == Weekday.SAT || end.getWeekday() == Weekday.SUN);
	}

	/**
	 * Any RuntimeException subclass thrown by next after finish makes this pass.
	 */
	@Test(expected = RuntimeException.class)
	public void aFinishedGameCannotAdvance() {
		Time time = new Time(1000L);
		TurnState.start(time).next(time).finish(time).next(time);
	}

}
