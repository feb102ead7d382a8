package com.elrefen.app.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.game.director.DirectorState;
import com.elvovex.lib.game.reward.TurnState;
import com.elvovex.lib.time.Time;

import org.junit.Test;

/** The rules an online turn rests on: the turn's deadline, and the world loaded anew when the server moved on. */
public class OnlineTurnRulesTest {

	static final long DAY = 86400000L;

	@Test
	public void theTimeLeftRunsToTheEndOfTheTurnsSpan() throws Exception {
		MapScreen screen = new OnlineTurnTest.GameServer(OnlineTurnTest.match()).open();

		// a turn lasts a day (the default schedule), and it has just begun
		long left = screen.getTimeLeft();
		assertTrue(left + " ms left", left <= DAY && left > DAY - 60000L);
	}

	@Test
	public void anOverdueTurnHasNoTimeLeftAndIsSentByItself() throws Exception {
		GameState game = OnlineTurnTest.match();
		TurnState turn = game.getCurrentDate();
		game.setCurrentDate(new TurnState(turn.getPhase(), new Time(System.currentTimeMillis() - 2 * DAY), turn.getTurns()));
		OnlineTurnTest.GameServer server = new OnlineTurnTest.GameServer(game);
		MapScreen screen = server.open();

		assertEquals(0, screen.getTimeLeft());
		screen.update();
		assertEquals(DirectorState.DELAY_SEND, screen.getStatus());
		assertEquals(OnlineTurnTest.ME, server.sent.get(0));
	}

	@Test
	public void anExecutedTurnLoadsTheLatestWorldAndItsPlayers() throws Exception {
		OnlineTurnTest.GameServer server = new OnlineTurnTest.GameServer(OnlineTurnTest.match());
		MapScreen screen = server.open();
		screen.send();

		// the server took the turn and ran it: an exec alter (type 3) with no events
		server.alters.add(OnlineTurnTest.sendOrder(OnlineTurnTest.ME));
		server.alters.add(OnlineTurnTest.alter(3, w -> w.writeLength(0)));
		screen.update();
		screen.update();
		screen.update();

		assertEquals(2, server.worlds);
		// loaded anew: the turn is open again for the human
		assertEquals(DirectorState.ENTRY, screen.getStatus());
	}
}
