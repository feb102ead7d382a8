package com.elrefen.app.diplomacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.a.b.c.alteration.GameSession;
import com.elrefen.app.ai.Updater;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.command.DeviceStandIn;
import com.elrefen.app.command.SmallMatches;
import com.elrefen.app.core.game.net.event.EventLog;
import com.elrefen.app.core.game.net.event.EventLogIndex;
import com.elrefen.app.pathfinding.AStarPathFinder;
import com.elvovex.lib.time.Clock;

import java.util.ArrayList;

import org.junit.Test;

/**
 * The diplomacy jobs as the diplomacy dialog and the message panel send them: red (nation 0) and
 * blue (nation 1) of a small started match, each input carried over by the end of the turn.
 */
public class DiplomacyJobTest {

	@Test
	public void anAllianceProposedAndAcceptedBindsBothNations() throws Exception {
		GameState game = started();
		GameSession red = session(game, 0);
		red.getController().submitAction(red.getWorld().getNationAt(1), DiplomaticAction.ALLIANCE, null, 0, null, 0, null, null, null, null);
		assertTrue(red.getController().flush());
		GameState next = turn(game, red);

		GameSession blue = session(next, 1);
		DiplomacyMessage request = (DiplomacyMessage) blue.getWorld().getNationAt(1).getActionQueue().getEvent(0);
		assertEquals(MessageType.REQUEST, request.getType());
		blue.getController().respond(request, true);
		assertTrue(blue.getController().commit());
		GameState after = turn(next, blue);

		assertEquals(DiplomacyStatus.ALLIANCE, after.getNationAt(0).getDiplomacy().getStatus(after.getNationAt(1)));
		assertEquals(DiplomacyStatus.ALLIANCE, after.getNationAt(1).getDiplomacy().getStatus(after.getNationAt(0)));
		assertEquals(MessageType.RESPONSE_ACCEPTED, ((DiplomacyMessage) after.getNationAt(0).getActionQueue().getEvent(0)).getType());
	}

	@Test
	public void warIsDeclaredOnANeutralNation() throws Exception {
		GameState game = started();
		neutral(game);
		GameSession red = session(game, 0);
		red.getController().declareWar(red.getWorld().getNationAt(1));
		assertTrue(red.getController().flush());
		GameState next = turn(game, red);

		assertEquals(DiplomacyStatus.AT_WAR, next.getNationAt(0).getDiplomacy().getStatus(next.getNationAt(1)));
		assertEquals(DiplomacyStatus.AT_WAR, next.getNationAt(1).getDiplomacy().getStatus(next.getNationAt(0)));
	}

	@Test
	public void everyTextMessageSentReachesTheOtherNation() throws Exception {
		GameState game = started();
		GameSession red = session(game, 0);
		GameController controller = red.getController();
		controller.sendMessage(red.getWorld().getNationAt(1), "hello");
		assertTrue(controller.flush());
		controller.sendMessage(red.getWorld().getNationAt(1), "again");
		assertTrue(controller.flush());
		GameState next = turn(game, red);

		ActionQueue inbox = next.getNationAt(1).getActionQueue();
		assertEquals(2, inbox.size());
		assertEquals("hello", inbox.getEvent(0).describe());
		assertEquals("again", inbox.getEvent(1).describe());
	}

	/** The small match, each nation holding the tile its soldier stands on (a nation with no land is dissolved). */
	static GameState started() throws Exception {
		DeviceStandIn.install();
		GameState game = SmallMatches.started();
		game.getBoard().getTileAt(2, 2).setOwner(game.getNationAt(0));
		game.getBoard().getTileAt(4, 2).setOwner(game.getNationAt(1));
		return game;
	}

	/** The two nations of the match, which start at war, made neutral to each other. */
	static void neutral(GameState game) {
		game.getNationAt(0).getDiplomacy().setStatus(game.getNationAt(1), DiplomacyStatus.NEUTRAL);
		game.getNationAt(1).getDiplomacy().setStatus(game.getNationAt(0), DiplomacyStatus.NEUTRAL);
	}

	/**
	 * The nation's player session on a copy of the game, as the game screen makes it (the turn's
	 * replay is left out: it needs the app's options).
	 */
	static GameSession session(GameState game, int nation) {
		return new GameSession(game, new EventLog(game.getNationAt(nation)), false, true, null);
	}

	/** Ends the turn with the session's input, as the host does, and returns the next turn's game. */
	static GameState turn(GameState game, GameSession session) throws Exception {
		EventLogIndex logs = new EventLogIndex(game.getCount());
		if (session != null) {
			logs.putLog(session.getController().getLog());
		}
		GameState next = Updater.exec(false, game, Clock.create(), logs, new AStarPathFinder(), new ArrayList(), new ArrayList());
		next.applyPendingEvents();
		return next;
	}
}
