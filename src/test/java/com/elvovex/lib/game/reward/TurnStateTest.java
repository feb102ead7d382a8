package com.elvovex.lib.game.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.elvovex.lib.time.Time;

public class TurnStateTest {

	@Test
	public void turnsAdvanceThenEndAndSurviveTheCodec() throws Exception {
		TurnState state = TurnState.start(new Time(1000L));
		assertTrue(state.isInit());
		assertEquals(0L, state.getTurns());

		state = state.next(new Time(2000L)).next(new Time(3000L));
		assertTrue(state.isLive());
		assertEquals(2L, state.getTurns());

		// finishing keeps the turn count and takes the new owner time
		TurnState over = state.finish(new Time(4000L));
		assertTrue(over.isOver());
		assertEquals(2L, over.getTurns());

		TurnState copy = (TurnState) TurnState.SERIALIZER.deserialize(TurnState.SERIALIZER.serialize(over));
		assertEquals(over, copy);
		assertEquals(TurnPhase.OVER, copy.getPhase());
		assertEquals(4000L, copy.getOwner().getMillis());
	}

	@Test(expected = RuntimeException.class)
	public void aFinishedGameCannotAdvance() {
		Time time = new Time(1000L);
		TurnState.start(time).next(time).finish(time).next(time);
	}

}
