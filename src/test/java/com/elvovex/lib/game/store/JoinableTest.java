/*
 * Checks whether a game handle reports itself joinable, built from a topic that has been encoded
 * and decoded. The cases are password, unlisted, full and finished games.
 */
package com.elvovex.lib.game.store;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.reward.StepState;
import com.elvovex.lib.game.reward.TurnLimitedMatch;
import com.elvovex.lib.suid.Suid;

import org.junit.Test;

/** Who a game is open to: listed games, unlisted (invitation) games, password games. */
public class JoinableTest {

	static {
		// Installed once for the class, before any topic or key is made.
		RoomServer.install(null);
	}

	/**
	 * Builds the game's topic through the shared serializer helper. It then asks a new handle,
	 * made with a null first argument, whether the game can be joined.
	 */
	static boolean joinable(TurnLimitedMatch type, StepState step, long players, boolean password) throws Exception {
		Topic game = OpenGamesTest.topic(new Category(Suid.createDefault()), type, step, players, password);
		return new PlayRoomHandle(null, game).isJoinable();
	}

	@Test
	public void aPasswordGameIsOpenToJoinWithItsPassword() throws Exception {
		// One of four seats is taken and the game is still init, so a password does not block
		// joining.
		assertTrue(joinable(TurnLimitedMatch.create(4), StepState.INIT, 1, true));
	}

	@Test
	public void anUnlistedGameIsJoinableByInvitationWhileItTakesPlayers() throws Exception {
		TurnLimitedMatch unlisted = TurnLimitedMatch.create(4);
		unlisted.setVisible(false);
		assertTrue(joinable(unlisted, StepState.INIT, 1, false));
		// The same type object is disabled, so the second check sees the change.
		unlisted.setEnabled(false);
		assertFalse(joinable(unlisted, StepState.INIT, 1, false));
	}

	@Test
	public void aFullOrFinishedGameIsNotJoinable() throws Exception {
		// Four of four players means the game is full; the second check has free seats but the
		// game is OVER.
		assertFalse(joinable(TurnLimitedMatch.create(4), StepState.INIT, 4, false));
		assertFalse(joinable(TurnLimitedMatch.create(4), StepState.OVER, 1, false));
	}
}
