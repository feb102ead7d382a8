package com.elrefen.app.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.command.SmallMatches;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.chess.tournament.Tournament;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.forum.model.Forum;
import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.game.store.RoomServer;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.boot.app.Services;

import gameserver.user.Accounts;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;

import com.elvovex.lib.codec.stream.BlockBuffer;
import com.elvovex.lib.codec.stream.ByteArrayReader;
import com.elvovex.lib.codec.stream.DataReader;
import com.elvovex.lib.codec.stream.DataWriter;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.reward.AwardSchedule;
import com.elvovex.lib.game.reward.EmptyMessage;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.GameStep;
import com.elvovex.lib.game.reward.RatingFilter;
import com.elvovex.lib.game.reward.Rewards;
import com.elvovex.lib.game.reward.Scenario;
import com.elvovex.lib.game.reward.StepState;
import com.elvovex.lib.game.reward.TurnLimitedMatch;
import com.elvovex.lib.game.store.GameSession;
import com.elvovex.lib.pict.Pict;

import com.elvovex.lib.codec.ByteEncoder;

import com.elvovex.lib.codec.ByteDecoder;
import com.elvovex.lib.game.director.DirectorState;
import com.elrefen.app.net.codec.GameCommandCodec;
import com.elvovex.lib.serialization.elements.ExecEvent;
import com.elvovex.lib.serialization.elements.SendOrder;

import java.util.ArrayList;
import java.util.List;

import com.elvovex.lib.boot.schedule.Listener;

import java.util.function.Consumer;

import org.junit.Test;

/** Job: play an online game's turn, from the opened game session to the server's word that the turn was sent. */
public class OnlineTurnTest {

	static {
		RoomServer.install(null);
	}

	static final Participant ROOM_KEY = new Participant(Suid.createDefault());

	/** What a callback was told. */
	static final class Outcome implements Callback {
		Object value;
		TaskException error;

		public void onSuccess(Object result) {
			value = result;
		}

		public void onProgress(float progress) {
		}

		public void onError(TaskException exception) {
			error = exception;
		}
	}

	/** A joined room whose game service reads worlds with the game's codec, over the given server. */
	static PlayRoomManager joined(RoomServer.Service game) {
		RoomServer.install((url, opcode, order, reply) -> {
			if (url.endsWith("/room/io/sheet")) {
				reply.writeBoolean(true);
				Room.SERIALIZER.write(reply, Room.create(ROOM_KEY, null, "Lair", "", null, 8, "std", new String[] { "http://127.0.0.1:1" }, "/rooms/1", SecretKey.defaultKey, true, false, null));
			} else if (url.contains("/play/") && opcode == 0) {
				reply.writeBoolean(true);
				Tournament.CODEC.writeNullable(reply, new Tournament(new Participant(Suid.createDefault())));
			} else {
				game.answer(url, opcode, order, reply);
			}
		});
		ServiceQuery query = new ServiceQuery(com.elvovex.lib.room.cache.Room.TYPE, new Time(0), new ServerList("http://127.0.0.1:1"));
		Outcome joined = new Outcome();
		PlayRoomManager.joinRoom(joined, com.elvovex.lib.room.cache.Room.create(UserManager.create(query), query, GameState.serializer, null), ROOM_KEY);
		return (PlayRoomManager) joined.value;
	}

	static final Member ME = Member.createWithId(UserType.PEER, 1000L);

	/** A game's topic (an unrated game, anyone may play) as the server sends it, read through Topic.SERIALIZER. */
	static Topic topic() throws Exception {
		BlockBuffer buffer = new BlockBuffer();
		Writer w = new Writer(new DataWriter(buffer));
		w.writeBoolean(true);
		w.writeInt(3);
		w.writeCount(1);
		Category.SERIALIZER.writeNullable(w, new Category(Suid.createDefault()));
		w.writeBoolean(false);
		Member.serializer.writeNullable(w, null);
		w.writeString("Game");
		w.writeString("");
		Pict.CODEC.writeNullable(w, null);
		w.writeLength(0);
		w.writeString("");
		Scenario.serializer.writeNullable(w, TurnLimitedMatch.create(4));
		GameConfig.serializer.writeNullable(w, GameConfig.create(RatingFilter.create(), AwardSchedule.create(), Rewards.create(), EmptyMessage.create()));
		w.writeBoolean(false); // settings
		GameStep.SERIALIZER.writeNullable(w, new GameStep(StepState.LIVE, null, 1));
		w.writeBoolean(false); // tag
		w.writeCount(2);
		w.writeBoolean(false); // created
		w.writeCount(1);
		w.writeBoolean(false); // modified
		w.writeCount(3);
		w.writeBoolean(false); // report reason
		w.writeCount(1);
		w.writeLong(2);
		w.writeBoolean(false); // start
		w.writeBoolean(false); // end
		w.writeMarker();
		w.end();
		return (Topic) Topic.SERIALIZER.readNullable(new SerialDecoder(DataReader.wrap(ByteArrayReader.wrap(buffer.toByteArray()))));
	}

	/**
	 * Test stand-in for the server of one online game: it hands out the game's world and takes its turns; the
	 * player's log-in, address and rights are the server stand-in's (stubs/gameserver).
	 */
	static final class GameServer implements RoomServer.Service {
		final GameState game;
		/** What the player sent: its member, then its event, for each turn. */
		final List<Object> sent = new ArrayList<>();
		/** The alters the next poll hands out, each as the alter codec writes it. */
		final List<byte[]> alters = new ArrayList<>();
		int worlds;

		GameServer(GameState game) throws Exception {
			this.game = game;
		}

		public void answer(String url, int opcode, SerialDecoder order, Writer reply) throws TaskException {
			reply.writeBoolean(true);
			if (url.endsWith("/play/io/sheet") && opcode == 80) {
				reply.writeLong(System.currentTimeMillis()); // the server's time
			} else if (url.endsWith("/game/xo") && opcode == 5) {
				// the world: its game, its latest alter's id and the game state, packed
				worlds++;
				Forum.SERIALIZER.writeNullable(reply, Forum.SERIALIZER.readNullable(order));
				Suid.SERIALIZER.writeNullable(reply, Suid.createDefault());
				reply.writeBytes(ByteEncoder.encode(GameState.serializer.serialize(game)));
			} else if (url.endsWith("/game/xo") && opcode == 7) {
				// the turn's orders: the player's event, packed
				Forum.SERIALIZER.readNullable(order);
				sent.add(Member.serializer.readNullable(order));
				sent.add(GameCommandCodec.INSTANCE.getEventTransport().deserialize(ByteDecoder.decode(order.readBytes())));
			} else if (url.endsWith("/game/xo") && opcode == 6) {
				// the latest alters
				reply.writeLong(alters.size());
				Forum forum = (Forum) Forum.SERIALIZER.readNullable(order);
				for (byte[] alter : alters) {
					Forum.SERIALIZER.writeNullable(reply, forum);
					Suid.SERIALIZER.writeNullable(reply, Suid.createDefault());
					reply.writeBytes(ByteEncoder.encode(alter));
				}
				alters.clear();
			} else {
				throw new AssertionError("unexpected order " + url + "#" + opcode);
			}
		}

		/** Logs the player in to the room and opens the game as the app does (MapScreen.start). */
		MapScreen open() throws Exception {
			PlayRoomManager room = joined(this);
			Accounts.of(((RoomServer) Services.getPlatform()).standIn.getState()).create(ME, "anna", "secret");
			final TaskException[] failed = new TaskException[1];
			room.getUserManager().login(new Listener() {
				public void onProgress(float progress) { }
				public void onDone() { }
				public void onError(TaskException error) { failed[0] = error; }
			}, "anna", "secret", true, false);
			assertNull(failed[0]);
			GameSession session = room.handleOf(topic()).newPager(new Message(new Forum(Suid.createDefault())));
			Outcome started = new Outcome();
			MapScreen.start(started, SmallMatches.rules(), session);
			assertNull(started.error);
			return (MapScreen) started.value;
		}
	}

	/** A started match whose human nation (Red) is played by ME. */
	static GameState match() throws Exception {
		GameState game = SmallMatches.started();
		game.getNationAt(0).setContent(ME);
		return game;
	}

	/** An alter as the server writes it with the alter codec: a version, the alter's type, its body. */
	static byte[] alter(int type, Consumer<Writer> body) {
		BlockBuffer buffer = new BlockBuffer();
		Writer w = new Writer(new DataWriter(buffer));
		w.writeBoolean(true);
		w.writeInt(1);
		w.writeCount(1);
		w.writeLength(type);
		w.writeBoolean(true);
		w.writeInt(1);
		w.writeCount(1);
		body.accept(w);
		w.writeMarker();
		w.writeMarker();
		try {
			w.end();
		} catch (TaskException e) {
			throw new AssertionError(e);
		}
		return buffer.toByteArray();
	}

	/** The order (type 0) that the member sent its turn (order type 1, no fields of its own). */
	static byte[] sendOrder(Member member) {
		return alter(0, w -> {
			w.writeLength(1);
			w.writeBoolean(true);
			w.writeInt(1);
			w.writeCount(1);
			w.writeMarker();
			Member.serializer.writeNullable(w, member);
		});
	}

	@Test
	public void theTurnIsSentAndTheServersSendOrderEndsTheWait() throws Exception {
		GameServer server = new GameServer(match());
		MapScreen screen = server.open();
		assertEquals(DirectorState.ENTRY, screen.getStatus());

		screen.send();
		assertEquals(DirectorState.DELAY_SEND, screen.getStatus());
		assertEquals(ME, server.sent.get(0));
		assertTrue(server.sent.get(1) instanceof ExecEvent);

		server.alters.add(sendOrder(ME));
		screen.update(); // polls the server
		screen.update(); // takes what it sent
		assertEquals(DirectorState.BREAK, screen.getStatus());
		assertTrue(screen.getPreferences().getMessageLog().containsOwner(screen.getConfig()));
		assertTrue(screen.takeAlter() instanceof SendOrder);
	}
}
