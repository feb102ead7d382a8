package com.elvovex.lib.game.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.game.reward.TurnLimitedMatch;

import gameserver.game.Games;

import org.junit.Test;

/** Job: open an online game of the server stand-in, from its key down to the session its turns are played in. */
public class OpenOnlineGameTest {

	static {
		RoomServer.install(null);
	}

	/** What the game's opening was told. */
	static final class Opened implements GameSessionCallback {
		PlayRoomHandle manager;
		GameSession session;
		TaskException error;

		public void onManager(PlayRoomHandle manager) {
			this.manager = manager;
		}

		public void onError(TaskException error) {
			this.error = error;
		}

		public void onSession(GameSession session) {
			this.session = session;
		}
	}

	@Test
	public void openingAPrivateGameGivesTheSessionOfItsGameSheet() throws Exception {
		TurnLimitedMatch type = TurnLimitedMatch.create(4);
		// An invisible type makes the game private.
		type.setVisible(false);
		PlayRoomManager room = PlayRoomTest.joined();
		Category game = PlayRoomTest.create(room, "Game", 4, "", type);

		Opened opened = new Opened();
		room.openPlay(opened, game);

		assertNull(opened.error);
		assertEquals(Games.of(((RoomServer) Services.getPlatform()).standIn.getState()).find(game).sheet, opened.session.getLobby());
		assertEquals(game, opened.session.getManager().getRoomInfo().getCategory());
		// The session must point back to the same room object that opened it.
		assertSame(room, opened.session.getWorld());
	}
}
