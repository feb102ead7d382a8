package com.elrefen.app.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elrefen.app.a.b.c.alteration.GameSession;
import com.elrefen.app.action.codec.BytesCommand;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.command.DeviceStandIn;
import com.elrefen.app.command.SmallMatches;
import com.elrefen.app.core.game.net.event.EventLog;
import com.elrefen.app.core.game.net.event.EventLogIndex;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.rules.HighlightType;
import com.elrefen.app.pathfinding.AStarPathFinder;
import com.elvovex.lib.time.Clock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AiControllerTest {

	@Test
	public void theComputerPlaysItsNationsTurnAndKeepsItsMind() throws Exception {
		DeviceStandIn device = DeviceStandIn.install();
		GameState game = SmallMatches.started();

		EventLogIndex logs = AiController.runAi(game, new AStarPathFinder(), true, new ArrayList(), null);

		// the human's nation is left to its player
		assertNull(logs.findLog(game.getNationAt(0)));
		EventLog blue = logs.findLog(game.getNationAt(1));
		assertNotNull(device.log.getText(), blue);
		// the mind is stored last, once the planner is done with the turn
		assertTrue(device.log.getText(), blue.getEvent(blue.size() - 1) instanceof BytesCommand);
	}

	@Test
	public void theMindComesBackWithTheNextTurn() throws Exception {
		DeviceStandIn.install();
		GameState game = SmallMatches.started();
		AStarPathFinder finder = new AStarPathFinder();
		List nations = new ArrayList(game.getCount());
		EventLogIndex logs = AiController.runAi(game, finder, true, nations, null);

		GameState next = Updater.exec(false, game, Clock.create(), logs, finder, new ArrayList(), nations);
		next.applyPendingEvents();

		// the plans the computer made this turn are in its mind again
		assertTrue(AiController.loadMind(next.getNationAt(1)).getContactCount() > 0);
	}

	@Test
	public void theComputerPlansTheTurnWhoseDrawOverItsWarTargetsComesRoundToItsSlot() throws Exception {
		DeviceStandIn.install();
		// no starting relation, so Blue weighs a war on the human's Red, which holds only a town far off
		GameState game = SmallMatches.started(null);
		game.removePiece(game.getPieceAt(0));
		SmallMatches.town(game, game.getNationAt(0), 0, 5);
		AStarPathFinder finder = new AStarPathFinder();
		List nations = new ArrayList(game.getCount());
		game = Updater.exec(false, game, Clock.create(), AiController.runAi(game, finder, true, nations, null), finder, new ArrayList(), nations);
		game.applyPendingEvents();

		// turn 2: Blue's draw is over (slot 1 + turn 2) % 2 nations + 1, never over none
		GameSession session = SmallMatches.computerSession(game);
		AiController.applyMind(session, finder);
		EventLog blue = session.getController().getLog();
		assertTrue(blue.getEvent(blue.size() - 1) instanceof BytesCommand);
	}

	/**
	 * Towns are no units to the computer's mover, and its soldier's attack cells hold only what it can attack: the
	 * human's soldier, not the human's town beside it.
	 */
	@Test
	public void theComputerPlansItsTurnBesideTownsWhichItNeitherMovesNorAttacks() throws Exception {
		DeviceStandIn device = DeviceStandIn.install();
		GameState game = SmallMatches.started();
		SmallMatches.town(game, game.getNationAt(0), 6, 2);
		SmallMatches.town(game, game.getNationAt(1), 4, 4);
		Unit blue = game.getPieceAt(1);
		AStarPathFinder finder = new AStarPathFinder();
		finder.setup(new PlayerContext(game), SmallMatches.WIDTH, SmallMatches.HEIGHT, false);

		assertEquals(Collections.singletonList(blue), game.getNationAt(1).getUnits(game));
		List cells = new ArrayList();
		blue.getSupply().collectHighlights(cells, finder, game, HighlightType.ATTACK_UNIT);
		assertEquals(Collections.singletonList(HexPosition.of(2, 2)), cells);
		// the mover's pass ends and the mind is stored last
		EventLog log = AiController.runAi(game, finder, true, new ArrayList(), null).findLog(game.getNationAt(1));
		assertTrue(device.log.getText(), log.getEvent(log.size() - 1) instanceof BytesCommand);
	}

	@Test
	public void aMindIsLoadedOnlyForComputerNationsAndStartsAfreshWithoutStoredBytes() throws Exception {
		DeviceStandIn.install();
		GameState game = SmallMatches.started();

		assertNull(AiController.loadMind(game.getNationAt(0)));
		assertEquals(0, AiController.loadMind(game.getNationAt(1)).getContactCount());
	}
}
