package com.elvovex.lib.game.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.chess.tournament.Tournament;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.ByteDecoder;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.GameSettings;
import com.elvovex.lib.game.reward.Scenario;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.time.Time;

import org.junit.Test;

/** Jobs of a room: join it (through the lair's room cache, down to the room's play service), create a game. */
public class PlayRoomTest {

	/** What a callback was told. */
	static final class Outcome implements Callback {
		Object value;
		TaskException error;

		@Override
		public void onSuccess(Object result) {
			value = result;
		}

		@Override
		public void onProgress(float progress) {
		}

		@Override
		public void onError(TaskException exception) {
			error = exception;
		}
	}

	static {
		// keys are time based: the platform is there before any is made
		RoomServer.install(null);
	}

	static final Participant ROOM_KEY = new Participant(Suid.createDefault());
	static final Tournament RULES = new Tournament(new Participant(Suid.createDefault()));

	static Room roomInfo() {
		return Room.create(ROOM_KEY, null, "Lair 1", "", null, 8, "std", new String[] { "http://127.0.0.1:1" }, "/rooms/1", SecretKey.defaultKey, true, false, null);
	}

	/** The lair's room cache as the network context builds it, over the given server. */
	static com.elvovex.lib.room.cache.Room lair(RoomServer.Service service) {
		RoomServer.install(service);
		ServiceQuery query = new ServiceQuery(com.elvovex.lib.room.cache.Room.TYPE, new Time(0), new ServerList("http://127.0.0.1:1"));
		return com.elvovex.lib.room.cache.Room.create(UserManager.create(query), query, Category.SERIALIZER, null);
	}

	/** A joined room over the given play service (the lair's sheet is answered here). */
	static PlayRoomManager joined(RoomServer.Service play) {
		Outcome joined = new Outcome();
		PlayRoomManager.joinRoom(joined, lair((url, opcode, order, reply) -> {
			if (url.endsWith("/room/io/sheet")) {
				reply.writeBoolean(true);
				Room.SERIALIZER.write(reply, roomInfo());
			} else {
				play.answer(url, opcode, order, reply);
			}
		}), ROOM_KEY);
		return (PlayRoomManager) joined.value;
	}

	/** Job: create a game in the room, as the app's game creation does (the payload compressed). */
	@Test
	public void creatingAGameSendsTheSetupAndGivesItsCategory() {
		Category created = new Category(Suid.createDefault());
		Category payload = new Category(Suid.createDefault());
		PlayRoomManager room = joined((url, opcode, order, reply) -> {
			reply.writeBoolean(true);
			if (opcode == 0) {
				Tournament.CODEC.writeNullable(reply, RULES);
				return;
			}
			// the server reads the order in the order the client writes it
			assertEquals(8, opcode);
			assertEquals("My game", order.readString());
			assertNull(Member.SERIALIZER.readNullable(order));
			assertEquals("key", order.readString());
			assertEquals("tag", order.readString());
			assertNull(Pict.CODEC.readNullable(order));
			// the size goes as the writer's writeInt, which the decoder reads as readCounted
			assertEquals(4, order.readCounted(2));
			assertEquals("secret", order.readString());
			assertNull(Scenario.serializer.readNullable(order));
			assertNull(GameConfig.serializer.readNullable(order));
			assertNull(GameSettings.serializer.readNullable(order));
			assertEquals(payload, Category.SERIALIZER.deserialize(ByteDecoder.decode(order.readBytes())));
			Category.SERIALIZER.writeNullable(reply, created);
		});

		Outcome outcome = new Outcome();
		room.createPlay(outcome, "My game", null, "key", "tag", null, 4, "secret", null, null, null, payload, true);

		assertNull(outcome.error);
		assertEquals(created, outcome.value);
	}

	/** Job: join a room. */
	@Test
	public void joiningLoadsTheRoomThenConnectsToItsPlayService() {
		RoomServer.Service server = (url, opcode, order, reply) -> {
			reply.writeBoolean(true);
			if (url.endsWith("/room/io/sheet") && opcode == 60) {
				assertEquals(ROOM_KEY, Participant.CODEC.read(order));
				Room.SERIALIZER.write(reply, roomInfo());
			} else if (url.contains("play") && opcode == 0) {
				Tournament.CODEC.writeNullable(reply, RULES);
			} else {
				throw new AssertionError("unexpected order " + url + "#" + opcode);
			}
		};
		com.elvovex.lib.room.cache.Room lair = lair(server);

		Outcome joined = new Outcome();
		PlayRoomManager.joinRoom(joined, lair, ROOM_KEY);

		assertNull(joined.error);
		PlayRoomManager room = (PlayRoomManager) joined.value;
		assertEquals(RULES, room.getRoomLink());
		assertEquals("Lair 1", room.getRoomSession().getName());
		assertSame(lair, room.getRoomPlayer());
	}
}
