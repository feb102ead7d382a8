package com.elvovex.lib.game.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.chess.tournament.Tournament;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.forum.model.Forum;
import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.reward.StepState;
import com.elvovex.lib.game.reward.TurnLimitedMatch;
import com.elvovex.lib.suid.Suid;

import org.junit.Test;

/** Job: open a joined online game, from its key down to the session its turns are played in. */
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
		type.setVisible(false);
		Topic game = OpenGamesTest.topic(new Category(Suid.createDefault()), type, StepState.LIVE, 2);
		Message sheet = new Message(new Forum(Suid.createDefault()));
		PlayRoomManager room = PlayRoomTest.joined((url, opcode, order, reply) -> {
			reply.writeBoolean(true);
			if (opcode == 0) {
				Tournament.CODEC.writeNullable(reply, PlayRoomTest.RULES);
			} else if (url.contains("/play/") && url.endsWith("sheet") && opcode == 60) {
				assertEquals(game.getCategory(), Category.SERIALIZER.readNullable(order));
				Topic.SERIALIZER.write(reply, game);
			} else if (url.contains("/game/") && url.endsWith("sheet") && opcode == 1) {
				// the game's sheets: one for a game
				order.readLong();
				order.readLong();
				assertEquals(game.getCategory(), Category.SERIALIZER.readNullable(order));
				reply.writeLong(1);
				Message.SERIALIZER.write(reply, sheet);
			} else {
				throw new AssertionError("unexpected order " + url + "#" + opcode);
			}
		});

		Opened opened = new Opened();
		room.openPlay(opened, game.getCategory());

		assertNull(opened.error);
		assertEquals(sheet, opened.session.getLobby());
		assertEquals(game, opened.session.getManager().getRoomInfo());
		assertSame(room, opened.session.getWorld());
	}
}
