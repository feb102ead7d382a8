package com.elrefen.app.action.codec;

import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.a.b.c.alteration.GameSession;
import com.elrefen.app.ai.SmallGame;
import com.elrefen.app.ai.Updater;
import com.elrefen.app.command.DeviceStandIn;
import com.elrefen.app.command.SmallMatches;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.EventLog;
import com.elrefen.app.core.game.net.event.EventLogIndex;
import com.elrefen.app.diplomacy.NationalIncome;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.game.logic.flow.command.unit.EconomyUpdate;
import com.elrefen.app.game.rules.Percentage;
import com.elrefen.app.pathfinding.AStarPathFinder;
import com.elvovex.lib.time.Clock;
import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The nation's management jobs as the policy, research and festival panels send them through red's
 * (nation 0) controller on the small game, each carried over by the end of the turn.
 */
public class ManagementJobTest {

	@Test
	public void policiesAndResearchChosenOnThePanelsHoldAfterTheTurn() throws Exception {
		GameState game = SmallGame.create();
		GameSession red = session(game);
		GameController controller = red.getController();
		// as the levies list, then the research dialog's "Research" button
		controller.setLeviesPolicy(Percentage.VAL_125);
		assertTrue(controller.commit());
		controller.setInvention(game.getTechAt(0));
		controller.refresh();
		GameState next = turn(game, red);

		Province nation = next.getNationAt(0);
		assertEquals(Percentage.VAL_125, nation.getLeviesPolicy());
		assertEquals(next.getTechAt(0), nation.getResearch());
	}

	@Test
	public void taxChosenAtTaxSeasonHoldsAfterTheTurn() throws Exception {
		GameState game = SmallGame.create();
		// the last month of the year ends the phase: the tax list is enabled (PolicyPanel)
		game.getBoard().getRegion().setTurn(game.getBoard().getRegion().getMonthCount());
		assertTrue(Province.isTaxEnabled(game));
		GameSession red = session(game);
		red.getController().setTaxPolicy(Percentage.VAL_050);
		assertTrue(red.getController().commit());
		assertEquals(Percentage.VAL_050, turn(game, red).getNationAt(0).getTaxPolicy());
	}

	@Test
	public void taxChosenAtTaxSeasonScalesTheTaxIncome() throws Exception {
		// red's town of 500 residents (SmallMatches) is taxed at the rate chosen on the tax list
		int full = taxIncomeAt(Percentage.VAL_100);
		int half = taxIncomeAt(Percentage.VAL_050);
		assertTrue(full > 0);
		assertEquals(full / 2, half, full / 20);
		assertTrue(taxIncomeAt(Percentage.VAL_125) > full);
	}

	@Test
	public void tributeHoldsOnlyUnderLegacyAttrition() throws Exception {
		// "Diplomacy" on, "Attrition (Legacy)" off: the tribute panel is not shown and the rate stays at 100%
		assertEquals(Percentage.VAL_100, tributeChosen(true, false));
		assertEquals(Percentage.VAL_125, tributeChosen(false, true));
	}

	@Test
	public void militaryFoodChosenAfterTheTaxLeavesTheTaxRate() throws Exception {
		GameSession red = session(SmallGame.create());
		GameController controller = red.getController();
		Province own = red.getWorld().getNationAt(0);
		// the tax list (SetTaxRate, which the rules may hold at 100%), then the food panel's military list
		controller.setTaxPolicy(Percentage.VAL_050);
		assertTrue(controller.commit());
		Percentage tax = own.getTaxPolicy();
		controller.setMilitaryFood(Percentage.VAL_125);
		controller.update();
		assertEquals(Percentage.VAL_125, own.getMilitaryFood());
		assertEquals(tax, own.getTaxPolicy());
	}

	@Test
	public void foodRationsAreWhatTheEconomyUpdateFeeds() throws Exception {
		GameSession red = session(SmallGame.create());
		GameController controller = red.getController();
		// the food panel's lists
		controller.setMilitaryFood(Percentage.VAL_050);
		controller.update();
		controller.setPopulationFood(Percentage.VAL_125);
		controller.update();
		// the update at the turn's begin, as the Updater runs it; with nothing eating, the whole rations are fed
		EconomyUpdate.create().apply(red.getWorld());
		Province own = red.getWorld().getNationAt(0);
		// the rations the units' morale (TurnEventState) and the towns' growth (TownState.getGrowth) are taken at
		assertEquals(50, own.getLevel());
		assertEquals(125, own.getStock());
	}

	@Test
	public void moneyDistributedAndFestivalHeldDisableTheirButtons() throws Exception {
		GameState game = SmallGame.create();
		GameSession red = session(game);
		// the distribute money and fertility festival dialogs' confirm
		red.getController().distributeMoney();
		assertTrue(red.getController().commit());
		red.getController().execute();
		red.getController().update();
		// the panel's refresh shows both buttons disabled
		Province own = red.getWorld().getNationAt(0);
		assertFalse(own.isDistributeEnabled(red.getWorld()));
		assertFalse(own.isFestivalEnabled(red.getWorld()));
	}

	/** The tribute red holds after choosing 125% under the given "Diplomacy" and "Attrition (Legacy)" options. */
	private static Percentage tributeChosen(boolean diplomacy, boolean legacyAttrition) throws Exception {
		GameState game = SmallGame.create(null, diplomacy);
		game.getRuleSet().setHardcore(Boolean.valueOf(legacyAttrition));
		GameSession red = session(game);
		red.getController().setTributePolicy(Percentage.VAL_125);
		assertTrue(red.getController().commit());
		return red.getWorld().getNationAt(0).getLegacyRate();
	}

	/** Red's tax income (the TAX_INCOME card's) at tax season after choosing the rate on the tax list. */
	private static int taxIncomeAt(Percentage rate) throws Exception {
		DeviceStandIn.install();
		GameState game = SmallMatches.started();
		SmallMatches.town(game, game.getNationAt(0), 2, 4);
		game.getBoard().getRegion().setTurn(game.getBoard().getRegion().getMonthCount());
		GameSession red = session(game);
		red.getController().setTaxPolicy(rate);
		assertTrue(red.getController().commit());
		return NationalIncome.create(red.getWorld(), red.getWorld().getNationAt(0)).getTaxIncome();
	}

	/** Red's player session on a copy of the game, as the game screen makes it. */
	private static GameSession session(GameState game) {
		return new GameSession(game, new EventLog(game.getNationAt(0)), false, true, null);
	}

	/** Ends the turn with the session's input, as the host does, and returns the next turn's game. */
	private static GameState turn(GameState game, GameSession session) throws Exception {
		EventLogIndex logs = new EventLogIndex(game.getCount());
		logs.putLog(session.getController().getLog());
		GameState next = Updater.exec(false, game, Clock.create(), logs, new AStarPathFinder(), new ArrayList(), new ArrayList());
		next.applyPendingEvents();
		return next;
	}
}
