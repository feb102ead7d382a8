/*
 * Checks that a watched turn can be rebuilt from its log: each step goes through GameController as
 * addMoveToEnd, then applyPre, then applyEnd, and replay rebuilds a state from the steps logged so
 * far. watch gives nation 1's session on a played turn, and written flattens a state into a list
 * of serialized values so two states compare by content.
 */
package com.elrefen.app.a.b.c.alteration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elrefen.app.ai.SmallGame;
import com.elrefen.app.ai.Updater;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.command.DeviceStandIn;
import com.elrefen.app.core.game.net.event.EventLog;
import com.elrefen.app.core.game.net.event.EventLogIndex;
import com.elrefen.app.pathfinding.AStarPathFinder;
import com.elvovex.lib.codec.stream.ListSink;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.time.Time;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The rules a replay rests on: the event log alone rebuilds the watched state, one input at a time. */
public class ReplayRulesTest {

	private static GameSession watch() throws Exception {
		GameState game = SmallGame.create();
		DeviceStandIn.install();
		GameState played = Updater.exec(false, game, new Time(3000L), new EventLogIndex(0),
				new AStarPathFinder(), new ArrayList(), new ArrayList());
		return new GameSession(played, new EventLog(played.getNationAt(1)), false, true, null);
	}

	private static List written(GameState state) {
		List values = new ArrayList();
		// The ListSink collects every value the serializer writes, in order.
		GameState.serializer.writeNullable(new Writer(new ListSink(values)), state);
		for (int i = 0; i < values.size(); i++) {
			// List.equals compares arrays by identity, so each byte array is turned into its text,
			// such as "[1, 2]", and equal contents compare equal.
			if (values.get(i) instanceof byte[]) {
				values.set(i, Arrays.toString((byte[]) values.get(i)));
			}
		}
		return values;
	}

	@Test
	public void replayingTheLogReproducesTheStateAfterEveryStep() throws Exception {
		GameSession session = watch();
		GameController controller = session.getController();
		while (controller.hasRemainingPieces()) {
			controller.addMoveToEnd();
			controller.applyPre();
			controller.applyEnd();
			// a fresh copy of the played game, run through the log so far, equals the stepped state
			Pair rebuilt = session.alteration.replay();
			assertTrue("the rebuilt state differs after step " + session.alteration.getLog().size(),
					written(session.getWorld()).equals(written((GameState) rebuilt.getFirst())));
			assertEquals(session.alteration.getLog().size(), ((List) rebuilt.getSecond()).size());
		}
	}

	@Test
	public void anInputMustBeAppliedBeforeTheNextIsRecorded() throws Exception {
		GameController controller = watch().getController();
		controller.addMoveToEnd();
		try {
			controller.addMoveToEnd();
			fail("a second input was recorded before the first was applied");
		} catch (RuntimeException expected) {
			// Checking the message makes sure the failure comes from the ordering guard and not
			// from some other runtime error.
			assertEquals("Previous action not applied yet.", expected.getMessage());
		}
		assertTrue(controller.applyPre());
		assertTrue(controller.applyEnd());
		// applied once only: a second end reports failure
		assertFalse(controller.applyEnd());
	}
}
