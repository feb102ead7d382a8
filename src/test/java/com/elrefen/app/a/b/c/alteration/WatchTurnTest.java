package com.elrefen.app.a.b.c.alteration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elrefen.app.ai.SmallGame;
import com.elrefen.app.ai.Updater;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.EventLog;
import com.elrefen.app.core.game.net.event.EventLogIndex;
import com.elrefen.app.pathfinding.AStarPathFinder;
import com.elvovex.lib.time.Time;

import java.util.ArrayList;

import org.junit.Test;

/**
 * The job "watch a replay of a played turn": the turn's events are stepped through one by one on a copy of the
 * played game, each step recorded in the viewer's event log, and the copy reaches the next turn while the played
 * game stays as it was.
 */
public class WatchTurnTest {

	@Test
	public void steppingThroughTheRecordedEventsRebuildsTheNextTurn() throws Exception {
		GameState game = SmallGame.create();
		GameState played = Updater.exec(false, game, new Time(3000L), new EventLogIndex(0), new AStarPathFinder(),
				new ArrayList(), new ArrayList());
		GameSession session = new GameSession(played, new EventLog(played.getNationAt(1)), false, true, null);
		GameController controller = session.getController();

		int steps = 0;
		while (controller.hasRemainingPieces()) {
			controller.addMoveToEnd();
			assertTrue(controller.applyPre());
			assertTrue(controller.applyEnd());
			steps++;
		}
		assertEquals(played.getPendingEvents().length, steps);
		assertEquals(steps, session.alteration.getLog().size());
		assertEquals(2, session.getWorld().getCurrentDate().getTurn());
		assertEquals(1, played.getCurrentDate().getTurn());
	}
}
