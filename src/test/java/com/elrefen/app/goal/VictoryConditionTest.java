/*
 * Checks when a game counts as over, and that ending a turn then marks the date as over. endTurn
 * runs one update with an empty event log and applies its pending events. Each test compares that
 * outcome before and after changing what ends the game: the nations left, the turn limit, or the
 * chosen goal.
 */
package com.elrefen.app.goal;

import com.elrefen.app.ai.SmallGame;
import com.elrefen.app.ai.Updater;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.command.DeviceStandIn;
import com.elrefen.app.command.SmallMatches;
import com.elrefen.app.command.unit.NationDissolution;
import com.elrefen.app.core.game.net.event.EventLogIndex;
import com.elrefen.app.pathfinding.AStarPathFinder;
import com.elvovex.lib.game.reward.TurnLimit;
import com.elvovex.lib.game.reward.TurnSchedule;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.time.Time;
import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** When a game is over, and that the turn then ends the game instead of starting the next one. */
public class VictoryConditionTest {

	private static GameState endTurn(GameState game) {
		// Time(3000L) is handed to the update as its time, and the fresh EventLogIndex(0) carries
		// no nation's orders.
		GameState next = Updater.exec(false, game, new Time(3000L), new EventLogIndex(0), new AStarPathFinder(),
				new ArrayList(), new ArrayList());
		next.applyPendingEvents();
		return next;
	}

	@Test
	public void lastActiveNationWins() throws Exception {
		GameState game = SmallGame.create();
		assertFalse(game.getSession().isOver());

		// no nation has troops or land, and the first of them is dissolved
		NationDissolution.create(game, new AStarPathFinder()).run(game);
		// Dissolving nation 0 leaves a game that counts as won, and the following turn closes it.
		assertFalse(game.getNationAt(0).isActive());
		assertTrue(game.getSession().isWon());
		assertTrue(endTurn(game).getCurrentDate().isOver());
	}

	@Test
	public void gameEndsAtTheTurnLimit() throws Exception {
		GameState game = SmallGame.create();
		// With the default schedule, one turn does not end the game.
		assertFalse(endTurn(game).getCurrentDate().isOver());

		TurnSchedule schedule = game.getRuleSet().getSchedule();
		// The schedule keeps its type and term but gets a limit of one turn, so the next endTurn
		// on the same game is over.
		game.getRuleSet().schedule = TurnSchedule.create(schedule.getType(), 0L, 86400000L, schedule.getTerm(),
				TurnLimit.of(1));
		assertTrue(endTurn(game).getCurrentDate().isOver());
	}

	@Test
	public void theDefaultObjectiveIsTheScenariosOwnGoal() throws Exception {
		DeviceStandIn.install();
		Scenario scenario = SmallMatches.scenario();
		// the setup panel's "Default" objective hands no goal of its own
		GameState game = GameState.create(scenario, null, "Test", null, null, GameSettings.loadFrom(scenario), null);

		// loadFrom takes the settings from the scenario, so the started game must take its session
		// kind from the scenario's setup.
		Updater.startGame(game, Clock.create());
		assertSame(scenario.getSetup().getSession().getKind(), game.getSession().getKind());
	}
}
