package com.elvovex.lib.game.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.chess.tournament.Seat;
import com.elvovex.lib.chess.tournament.Slot;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.forum.model.Statistics;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.reward.StepState;
import com.elvovex.lib.game.reward.Tournament;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.time.Time;

import gameserver.user.Accounts;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Jobs of the enrolment panel, logged in: sign up for a tournament and out again (join, disjoin), start it early. */
public class SignUpTest {

	static {
		RoomServer.install(null);
	}

	static final Member ANNA = Member.createWithId(UserType.PEER, 1000L);

	/** What a listener was told. */
	static final class Done implements Listener {
		boolean done;
		TaskException error;

		public void onProgress(float progress) {
		}

		public void onDone() {
			done = true;
		}

		public void onError(TaskException error) {
			this.error = error;
		}
	}

	final Category category = new Category(Suid.createDefault());
	/** "url#opcode" of the room's play orders after joining it. */
	final List<String> asked = new ArrayList<>();

	/** The tournament's handle in a room joined by Anna, logged in through the lair; play orders go to the service. */
	PlayRoomHandle event(StepState step, RoomServer.Service play) throws Exception {
		com.elvovex.lib.room.cache.Room lair = PlayRoomTest.lair((url, opcode, order, reply) -> {
			reply.writeBoolean(true);
			if (url.endsWith("/room/io/sheet")) {
				Room.SERIALIZER.write(reply, PlayRoomTest.roomInfo());
			} else if (url.endsWith("/room/io/enrol")) {
				Slot.CODEC.write(reply, new Slot((Seat) Seat.CODEC.readNullable(order)));
			} else if (url.contains("/play/") && opcode == 0) {
				com.elvovex.lib.chess.tournament.Tournament.CODEC.writeNullable(reply, PlayRoomTest.RULES);
			} else if (url.contains("/play/")) {
				asked.add(url.substring(url.indexOf("/play/")) + "#" + opcode);
				play.answer(url, opcode, order, reply);
			}
		});
		// the log-in goes to the server stand-in, which knows Anna
		Accounts.of(((RoomServer) Services.getPlatform()).standIn.getState()).create(ANNA, "anna", "secret");
		Done login = new Done();
		lair.getUserManager().login(login, "anna", "secret", true, false);
		assertNull(login.error);
		PlayRoomTest.Outcome joined = new PlayRoomTest.Outcome();
		PlayRoomManager.joinRoom(joined, lair, PlayRoomTest.ROOM_KEY);
		return ((PlayRoomManager) joined.value).newHandle(topic(step));
	}

	Topic topic(StepState step) throws Exception {
		return OpenGamesTest.topic(category, Tournament.create(8, null, 2, 1), step, 3, true);
	}

	@Test
	public void signingUpRecordsTheEnrolmentAndSigningOutDropsIt() throws Exception {
		PlayRoomHandle event = event(StepState.INIT, (url, opcode, order, reply) -> {
			assertEquals(category, Category.SERIALIZER.readNullable(order));
			assertEquals(ANNA, Member.SERIALIZER.readNullable(order));
			if (opcode == 6) {
				// sign-up: after the player, the member logged in and the password
				assertEquals(ANNA, Member.SERIALIZER.readNullable(order));
				assertEquals("pw", order.readString());
			}
		});

		// as the enrolment panel's join: the player, the member logged in, the password asked for
		Done in = new Done();
		event.join(in, event.getKey(), event.getIdentity(), "pw");
		assertNull(in.error);
		assertTrue(in.done);
		assertEquals(ANNA, event.getRoomMember().getUser());

		Done out = new Done();
		event.disjoin(out, event.getKey());
		assertTrue(out.done);
		assertFalse(event.isMember());
		assertEquals(List.of("/play/xo#6", "/play/xo#7"), asked);
	}

	/** Start early (the creator's start button): told once the room is reloaded, then under way. */
	@Test
	public void startingEarlyCompletesTheRequestThenReloadsTheRoom() throws Exception {
		Topic started = topic(StepState.LIVE);
		PlayRoomHandle event = event(StepState.INIT, (url, opcode, order, reply) -> {
			if (opcode == 4) {
				assertEquals(category, Category.SERIALIZER.readNullable(order));
			} else if (url.endsWith("/io/sheet")) {
				Topic.SERIALIZER.write(reply, started);
			} else {
				// the reload makes sure the player's ticket is there: her statistics come back
				Statistics.SERIALIZER.write(reply, Statistics.create(category, ANNA, new Time(0)));
			}
		});

		Done done = new Done();
		event.reloadWith(done);

		assertNull(done.error);
		assertTrue(done.done);
		assertTrue(event.getRoomInfo().getKind().isLive());
		assertEquals(List.of("/play/xo#4", "/play/io/sheet#60", "/play/io/enrol#60"), asked);
	}
}
