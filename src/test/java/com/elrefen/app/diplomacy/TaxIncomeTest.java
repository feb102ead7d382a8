package com.elrefen.app.diplomacy;

import com.elrefen.app.ai.SmallGame;
import com.elrefen.app.ai.Updater;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.EventLogIndex;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.pathfinding.AStarPathFinder;
import com.elvovex.lib.time.Time;
import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/** The income of the active (food) matter and how the turn's economy update books it. */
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
		assertEquals(180, next.getNationAt(0).getStock(next.findActiveMatter()));
	}
}
