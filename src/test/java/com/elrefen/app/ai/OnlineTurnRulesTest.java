package com.elrefen.app.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elrefen.app.ai.OnlineTurnTest.Game;
import com.elvovex.lib.game.director.DirectorState;
import com.elvovex.lib.game.reward.TurnState;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.game.store.PlayRoomTest;
import com.elvovex.lib.game.store.RoomServer;
import com.elvovex.lib.time.Time;

import org.junit.Test;

/** The rules an online turn rests on: the turn's deadline, and the world loaded anew when the server moved on. */
public class OnlineTurnRulesTest {

	static final long DAY = 86400000L;

	@Test
	public void theTimeLeftRunsToTheEndOfTheTurnsSpan() throws Exception {
		MapScreen screen = new Game(DAY).annas;

		// a turn lasts a day, and it has just begun
		long left = screen.getTimeLeft();
		assertTrue(left + " ms left", left <= DAY && left > DAY - 60000L);
	}

	@Test
	public void anOverdueTurnHasNoTimeLeftAndIsSentByItself() throws Exception {
		Game game = new Game(DAY);
		// two days into the turn, Anna opens the game
		TurnState turn = game.stored.world.getCurrentDate();
		game.stored.world.setCurrentDate(new TurnState(turn.getPhase(), new Time(System.currentTimeMillis() - 2 * DAY), turn.getTurns()));
		MapScreen screen = game.open(game.annasRoom);
		Game.until(() -> screen.getStatus() == DirectorState.ENTRY, screen);

		assertEquals(0, screen.getTimeLeft());
		screen.update();
		assertEquals(DirectorState.DELAY_SEND, screen.getStatus());
		assertTrue(game.stored.sent.containsKey(PlayRoomTest.ANNA));
	}

	@Test
	public void anExecutedTurnLoadsTheLatestWorldAndItsPlayers() throws Exception {
		Game game = new Game(DAY);
		long worlds = worldsLoaded();
		game.annas.send();
		game.bobs.send();

		// the server ran the turn once both had sent: each loads the next turn's world, open again for its human
		Game.until(() -> game.annas.getStatus() == DirectorState.ENTRY && game.bobs.getStatus() == DirectorState.ENTRY, game.annas, game.bobs);
		assertEquals(worlds + 2, worldsLoaded());
	}

	/** How often a world was loaded from the game service. */
	static long worldsLoaded() {
		return ((RoomServer) Services.getPlatform()).orders.stream().filter(order -> order.endsWith("/game/xo#5")).count();
	}
}
