/*
 * Tests the Updater's setup and turn rules on small games. endTurn resolves one turn through
 * Updater.exec with an empty event log index and a fixed time, and returns the next state, whose
 * changes show only after applyPendingEvents. hasEvent checks whether a result holds a pending
 * event of a given class. Because each turn yields a new state, the tests read nations from the
 * returned game and not from the one they started with.
 */
package com.elrefen.app.ai;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.command.DeviceStandIn;
import com.elrefen.app.command.SmallMatches;
import com.elrefen.app.command.unit.FlagAction;
import com.elrefen.app.command.unit.ResetAction;
import com.elrefen.app.core.game.net.event.EventLogIndex;
import com.elrefen.app.diplomacy.Card;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.NationalIncome;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.TextProvince;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.goal.StartingRelation;
import com.elrefen.app.pathfinding.AStarPathFinder;
import com.elvovex.lib.math.random.SeededRandom;
import com.elvovex.lib.time.Time;
import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the Updater applies when it sets a game up and resolves a turn. */
public class TurnRulesTest {

	private static GameState endTurn(GameState game) {
		// The input game is left as it is; callers reassign the result and apply its pending
		// events themselves.
		return Updater.exec(false, game, new Time(3000L), new EventLogIndex(0), new AStarPathFinder(), new ArrayList(),
				new ArrayList());
	}

	private static boolean hasEvent(GameState result, Class type) {
		for (Object event : result.getPendingEvents()) {
			// isInstance counts subclasses of the type as well.
			if (type.isInstance(event)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void researchWhoseProgressCoversTheCostIsCompleted() throws Exception {
		GameState game = SmallGame.create();
		Province red = game.getNationAt(0);
		red.setResearch(game.getTechAt(0));
		// With no progress yet the research cannot finish, so no ResetAction is produced.
		assertFalse(hasEvent(endTurn(game), ResetAction.class));

		// the progress of the research is the base tax the economy update adds the research points to
		red.setBaseTax(100);
		GameState next = endTurn(game);
		assertTrue(hasEvent(next, ResetAction.class));
		next.applyPendingEvents();
		// the invention is researched, and the next research starts from nothing
		Province done = next.getNationAt(0);
		assertTrue(done.hasInvention(next.getTechAt(0)));
		assertNull(done.getResearch());
		assertEquals(0, done.getResearchProgress());
	}

	@Test
	public void eachTurnIsOneMonthSoTheYearsLastMonthBringsTaxes() throws Exception {
		GameState game = SmallGame.create();
		int year = game.getBoard().getRegion().getYear();
		// Eleven turns take the game from month 2 to 12, and none of the months before them is a
		// tax turn; the twelfth turn wraps the month to 1 and raises the year by one.
		for (int month = 2; month <= 12; month++) {
			assertFalse(Province.isTaxIncomeTurn(game));
			game = endTurn(game);
			game.applyPendingEvents();
			assertEquals(month, game.getBoard().getRegion().getMonth());
		}
		assertTrue(Province.isTaxIncomeTurn(game));
		game = endTurn(game);
		game.applyPendingEvents();
		assertEquals(1, game.getBoard().getRegion().getMonth());
		assertEquals(year + 1, game.getBoard().getRegion().getYear());
	}

	@Test
	public void taxIncomeCardShowsTheIncomeOnTheLastDayOfTheMonth() throws Exception {
		GameState game = SmallGame.create();
		// The region is moved straight to its last month without resolving any turns.
		while (game.getBoard().getRegion().getMonth() != game.getBoard().getRegion().getMonthCount()) {
			game.getBoard().getRegion().advance();
		}
		// a nation in debt pays a penalty, so its income is below zero
		game.getNationAt(0).setArmy(-100);
		// The income is computed before the turn so it can be compared with the value the card
		// carries, read through getSourceId.
		int income = NationalIncome.create(game, game.getNationAt(0)).getTaxIncome();

		GameState next = endTurn(game);
		next.applyPendingEvents();

		TextProvince card = next.getNationAt(0).getCards().getEntry(Card.TAX_INCOME);
		assertEquals(income, card.getStance().getSourceId());
	}

	@Test
	public void startingRelationSetsEveryPairBothWays() throws Exception {
		// with diplomacy off nations of no team are at war, whatever the starting relation
		GameState game = SmallGame.create(StartingRelation.TOTAL_CEASEFIRE_3, false);
		assertEquals(DiplomacyStatus.AT_WAR, game.getNationAt(0).getDiplomacy().getStatus(game.getNationAt(1)));

		game = SmallGame.create(StartingRelation.TOTAL_CEASEFIRE_3);
		Province red = game.getNationAt(0);
		Province blue = game.getNationAt(1);
		assertEquals(DiplomacyStatus.CEASE_FIRE, red.getDiplomacy().getStatus(blue));
		assertEquals(DiplomacyStatus.CEASE_FIRE, blue.getDiplomacy().getStatus(red));
		// The strength of -3 matches the TOTAL_CEASEFIRE_3 relation.
		assertEquals(-3, blue.getDiplomacy().getStrength(red));
	}

	/** With the commando option the start makes a commando only for a nation that has none, in that nation's town. */
	@Test
	public void theStartGivesACommandoOnlyToANationWithoutOne() throws Exception {
		DeviceStandIn.install();
		GameState game = SmallMatches.started();
		// Piece 0 is marked as a commando, and the count of one for nation 0 afterwards shows no
		// second commando was added for it.
		game.getPieceAt(0).getBattle().setCommando(true);
		Unit town = SmallMatches.town(game, game.getNationAt(1), 5, 4);
		// Turning trade on is what enables the commando option here, since SmallGame turns it off
		// for a map without commando units.
		game.getRuleSet().setTradeEnabled(true);

		Updater.startGame(game, new Time(1000L), SeededRandom.createSeeded());
		assertEquals(1, game.getNationAt(0).getCommandoCount(game));
		assertEquals(1, game.getNationAt(1).getCommandoCount(game));
		// Blue had no commando, so its new one is placed in Blue's town at (5,4).
		assertEquals(1, town.getGarrison().getUnitCount());
	}

	@Test
	public void employedGovernorsSpareTheUnhappyResidentsCard() throws Exception {
		GameState game = SmallGame.create();
		Province red = game.getNationAt(0);
		// the finances screen's "Employ Governors" toggle
		FlagAction.create(red, game, new AStarPathFinder(), red, false).run(game);
		assertFalse(red.isContent());
		FlagAction.create(red, game, new AStarPathFinder(), red, true).run(game);
		assertTrue(red.isContent());
	}

	@Test
	public void aCardWhoseConditionEndsIsResolvedWhileTheOthersStay() throws Exception {
		GameState game = SmallGame.create();
		// At most twelve turns are run, stopping as soon as Red holds the tax season card.
		for (int turn = 0; turn < 12 && !game.getNationAt(0).getCards().contains(Card.TAX_SEASON); turn++) {
			game = endTurn(game);
			game.applyPendingEvents();
		}
		assertTrue(game.getNationAt(0).getCards().contains(Card.TAX_SEASON));
		// the tax season is over after the turn that brings the taxes
		for (int turn = 0; turn < 2; turn++) {
			game = endTurn(game);
			game.applyPendingEvents();
		}
		assertTrue(game.getNationAt(0).getCards().isResolved(Card.TAX_SEASON));
		assertFalse(game.getNationAt(0).getCards().contains(Card.TAX_SEASON));
		// The no-research card stays, because Red never picked a research.
		assertTrue(game.getNationAt(0).getCards().contains(Card.NO_RESEARCH));
	}
}
