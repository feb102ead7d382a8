package com.elrefen.app.ai;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.EventLogIndex;
import com.elrefen.app.diplomacy.Card;
import com.elrefen.app.pathfinding.AStarPathFinder;
import com.elvovex.lib.time.Time;
import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The job "end a turn": the Updater resolves the turn on a copy, and its events carry the game to the next turn. */
public class EndTurnTest {

	@Test
	public void turnIsResolvedOnACopyAndItsEventsStartTheNextTurn() throws Exception {
		GameState game = SmallGame.create();
		assertEquals(1, game.getCurrentDate().getTurn());

		GameState next = Updater.exec(false, game, new Time(3000L), new EventLogIndex(0), new AStarPathFinder(),
				new ArrayList(), new ArrayList());
		next.applyPendingEvents();

		assertEquals(1, game.getCurrentDate().getTurn());
		assertEquals(2, next.getCurrentDate().getTurn());
		// an invention is open and none is being researched
		for (int i = 0; i < next.getCount(); i++) {
			assertTrue(next.getNationAt(i).getCards().contains(Card.NO_RESEARCH));
		}
	}
}
