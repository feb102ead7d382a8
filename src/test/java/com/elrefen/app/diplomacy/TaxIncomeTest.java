/*
 * Checks two per-turn economy figures against what an actual turn does. Each test computes an
 * income object from a fresh game and then runs Updater.exec with an empty event log. After
 * applying the pending events, it compares the new stock with the old value plus the computed
 * figure, so the computed income and the turn's booking must agree.
 */
package com.elrefen.app.diplomacy;

import com.elrefen.app.ai.SmallGame;
import com.elrefen.app.ai.Updater;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.command.DeviceStandIn;
import com.elrefen.app.command.SmallMatches;
import com.elrefen.app.core.game.net.event.EventLogIndex;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.pathfinding.AStarPathFinder;
import com.elvovex.lib.time.Time;
import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The income of the active (food) matter and the nation's, and how the turn's economy update books them. */
public class TaxIncomeTest {

	@Test
	public void storedFoodSpoilsByTheMatterLevelEachTurn() throws Exception {
		GameState game = SmallGame.create();
		Settlement food = game.findActiveMatter();
		Province red = game.getNationAt(0);
		red.setStock(food, 200);

		// nothing is harvested or eaten, and 10% of the stock spoils
		TaxIncome income = TaxIncome.create(game, red);
		assertEquals(20, income.getBonus());
		assertEquals(-20, income.getNet());

		GameState next = Updater.exec(false, game, new Time(3000L), new EventLogIndex(0), new AStarPathFinder(),
				new ArrayList(), new ArrayList());
		next.applyPendingEvents();
		// One turn books the loss once: 200 - 20 = 180.
		assertEquals(180, next.getNationAt(0).getStock(next.findActiveMatter()));
	}

	@Test
	public void theNationalIncomeIsBookedOnceATurn() throws Exception {
		DeviceStandIn.install();
		GameState game = SmallMatches.started();
		// Red holds a town and the land
		SmallMatches.town(game, game.getNationAt(0), 1, 4);
		for (int y = 0; y < SmallMatches.HEIGHT; y++) {
			for (int x = 0; x < SmallMatches.WIDTH; x++) {
				game.getBoard().getTileAt(x, y).setOwner(game.getNationAt(0));
			}
		}
		// The net and the starting value are both read before the turn. Owning every tile and a
		// town makes the net positive, so the check below can tell a booking from none.
		int net = NationalIncome.create(game, game.getNationAt(0)).getNet();
		int cash = game.getNationAt(0).getArmy();
		assertTrue(net > 0);

		GameState next = Updater.exec(false, game, new Time(3000L), new EventLogIndex(0), new AStarPathFinder(),
				new ArrayList(), new ArrayList());
		next.applyPendingEvents();
		// Booked once: after one turn the value is the old one plus exactly one net.
		assertEquals(cash + net, next.getNationAt(0).getArmy());
	}
}
