package com.elrefen.app.goal;

import com.elrefen.app.a.b.c.alteration.GameSession;
import com.elrefen.app.ai.SmallGame;
import com.elrefen.app.ai.Updater;
import com.elrefen.app.campaign.Campaign;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.NewGameTest;
import com.elrefen.app.command.DeviceStandIn;
import com.elrefen.app.command.SmallMatches;
import com.elrefen.app.command.unit.NationDissolution;
import com.elrefen.app.core.game.net.event.EventLog;
import com.elrefen.app.core.game.net.event.EventLogIndex;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.DiplomaticAction;
import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.pathfinding.AStarPathFinder;
import com.elvovex.lib.boot.plaf.impl.ClockPlatform;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.time.Clock;
import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The setup options as the game's rules read them, and the end of a nation they rest on. */
public class SetupOptionsTest {

	@Test
	public void aNationWithoutCitiesLivesOnWhileItHasTroops() throws Exception {
		DeviceStandIn.install();
		// each nation has a soldier, and neither a city nor land
		assertNull(NationDissolution.create(SmallMatches.started(), new AStarPathFinder()));
	}

	@Test
	public void turningExplorationFogOffLeavesThePeaceStanding() throws Exception {
		GameState game = SmallGame.create(StartingRelation.TOTAL_PEACE);
		GameSettings options = GameSettings.getAll();
		options.setPeaceTreaties(Boolean.FALSE); // "Exploration Fog" off
		options.applyTo(game);
		assertEquals(DiplomacyStatus.AT_PEACE, game.getNationAt(0).getDiplomacy().getStatus(game.getNationAt(1)));
	}

	@Test
	public void aSubmissionIsDemandedOnlyWithDiplomacyOn() throws Exception {
		assertEquals(1, demandSubmission(true));
		// "Random Incidents" on does not let it through
		assertEquals(0, demandSubmission(false));
	}

	@Test
	public void festivalsElectionsAndLegacyAttritionSetAtTheSetupReachTheScreensAfterTheTurn() throws Exception {
		GameState game = SmallGame.create();
		GameSettings options = GameSettings.getAll();
		options.setCityGrowth(Boolean.FALSE); // "Festivals"
		options.setResourceRegen(Boolean.TRUE); // "Elections"
		options.setHardcore(Boolean.TRUE); // "Attrition (Legacy)"
		options.applyTo(game);
		GameSettings rules = Updater.exec(false, game, Clock.create(), new EventLogIndex(game.getCount()), new AStarPathFinder(),
				new ArrayList(), new ArrayList()).getRuleSet();
		assertFalse(rules.hasFestivals());
		assertFalse(rules.allowsFortify());
		assertTrue(rules.hasElections());
		// the military upkeep (tribute) and military food policies
		assertTrue(rules.hasTributes());
		assertTrue(rules.isMilitaryFoodEnabled());
	}

	@Test
	public void theEditorsOpenTravelAndAttritionReachAGameStartedFromTheMap() {
		ClockPlatform.install();
		DirectorEdit edit = new DirectorEdit(Campaign.create(PackKey.create(), Version.DRAFT, "en", Rank.ZERO, NewGameTest.world(), null,
				"My Map", "", null, 12, 8, false), null);
		edit.resetMap(false);
		edit.setRuleFlags(true, false, true, false, true);
		edit.setAllowRebellion(true);
		// as the new game's setup starts from the map's settings
		GameSettings started = GameSettings.loadFrom(edit.getSelectedScenario());
		assertTrue(started.getTradeEntryDefault());
		assertFalse(started.getTradeEntryAlt());
		assertTrue(started.getNoTradeEntryDefault());
		assertFalse(started.getNoTradeEntryAlt());
		assertTrue(started.allowsPassage());
		assertTrue(started.hasAttrition());
	}

	@Test
	public void handicapsDiplomacyAndANewGameReachTheRulesTheGameReads() throws Exception {
		GameState game = SmallGame.create();
		GameSettings options = GameSettings.getAll();
		// as the setup's Create button sets them
		options.setEndlessMode(Boolean.TRUE); // "Handicaps"
		options.setRanked(Boolean.FALSE); // "Open Travel: Friendly/Ruler"
		options.setDynamicBorders(Boolean.TRUE); // "Diplomacy"
		options.setHardcore(Boolean.FALSE); // "Attrition (Legacy)"
		options.setTurnTimer(Boolean.TRUE); // "playing"
		options.setFastStart(Boolean.FALSE); // "Open Travel Penalty"
		options.applyTo(game);
		GameSettings rules = game.getRuleSet();
		// the random events weigh the standings (ColonyEffect, RandomTribute, ...)
		assertTrue(rules.isRanked());
		assertTrue(rules.isStandingEnabled());
		// the AI's diplomacy (AiTurnPlanner)
		assertTrue(rules.isAdvanced());
		// the new game seats its players at once (SetupScreen)
		assertTrue(rules.isAutoJoin());
	}

	/** Red demands Blue's submission; the messages Blue holds after the turn. */
	private static int demandSubmission(boolean diplomacy) throws Exception {
		DeviceStandIn.install();
		GameState game = SmallMatches.started();
		game.getRuleSet().setAllowDefectors(Boolean.TRUE);
		game.getRuleSet().setDynamicBorders(Boolean.valueOf(diplomacy)); // "Diplomacy"
		GameSession red = new GameSession(game, new EventLog(game.getNationAt(0)), false, true, null);
		red.getController().submitAction(red.getWorld().getNationAt(1), DiplomaticAction.SUBMIT_DEMAND, null, 0, null, 0, null, null, null, null);
		red.getController().flush();
		EventLogIndex logs = new EventLogIndex(game.getCount());
		logs.putLog(red.getController().getLog());
		GameState next = Updater.exec(false, game, Clock.create(), logs, new AStarPathFinder(), new ArrayList(), new ArrayList());
		next.applyPendingEvents();
		return next.getNationAt(1).getActionQueue().size();
	}
}
