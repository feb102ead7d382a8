package com.elvovex.lib.game.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.user.rom.fhp.OnlineGameTest;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.Outcome;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.game.reward.Tournament;

import gameserver.game.Games;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Jobs of the enrolment panel, logged in: sign up for a tournament and out again (join, disjoin), start it early. */
public class SignUpTest {

	static {
		RoomServer.install(null);
	}

	static final Member ANNA = PlayRoomTest.ANNA;

	Category category;
	RoomServer server;

	/** The tournament's handle in the server stand-in's room, joined by Anna logged in; a password game not started. */
	PlayRoomHandle event() throws Exception {
		PlayRoomManager room = PlayRoomTest.joined();
		server = (RoomServer) Services.getPlatform();
		GameState world = OnlineGameTest.world(86400000L);
		// the map's two nations are Anna's and Bob's: enough players to start
		world.getNationAt(0).setContent(ANNA);
		world.getNationAt(1).setContent(PlayRoomTest.BOB);
		category = PlayRoomTest.create(room, "Cup", 2, "pw", Tournament.create(8, null, 2, 1), world);
		PlayRoomHandle event = room.newHandle(PlayRoomTest.page(room, category));
		server.orders.clear();
		return event;
	}

	/** "path#opcode" of the room's play orders asked so far. */
	List<String> asked() {
		List<String> asked = new ArrayList<>();
		for (String order : server.orders) {
			if (order.contains("/play/")) {
				asked.add(order.substring(order.indexOf("/play/")));
			}
		}
		return asked;
	}

	@Test
	public void signingUpRecordsTheEnrolmentAndSigningOutDropsIt() throws Exception {
		PlayRoomHandle event = event();

		// as the enrolment panel's join: the player, the member logged in, the password asked for
		Outcome in = new Outcome();
		event.join(in, event.getKey(), event.getIdentity(), "pw");
		assertNull(in.error);
		assertTrue(in.done);
		assertEquals(ANNA, event.getRoomMember().getUser());
		assertTrue(Games.of(server.standIn.getState()).find(category).links.containsKey(ANNA));

		Outcome out = new Outcome();
		event.disjoin(out, event.getKey());
		assertTrue(out.doneCalls > 0);
		assertFalse(event.isMember());
		assertTrue(Games.of(server.standIn.getState()).find(category).links.isEmpty());
		assertEquals(List.of("/play/xo#6", "/play/xo#7"), asked());
	}

	/** Start early (the creator's start button): told once the room is reloaded, then under way. */
	@Test
	public void startingEarlyCompletesTheRequestThenReloadsTheRoom() throws Exception {
		PlayRoomHandle event = event();
		event.join(new Outcome(), event.getKey(), event.getIdentity(), "pw");
		server.orders.clear();

		Outcome done = new Outcome();
		event.reloadWith(done);

		assertNull(done.error);
		assertTrue(done.done);
		assertTrue(event.getRoomInfo().getKind().isLive());
		assertEquals(List.of("/play/xo#4", "/play/io/sheet#60", "/play/io/enrol#60"), asked());
	}
}
