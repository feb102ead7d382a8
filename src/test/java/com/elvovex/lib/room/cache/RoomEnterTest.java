package com.elvovex.lib.room.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.boot.schedule.Outcome;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.chess.tournament.Seat;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.game.store.RoomServer;
import com.elvovex.lib.time.Time;

import gameserver.room.Lair;
import gameserver.user.Accounts;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** A room's join rules: who may take a slot in it, and when the server is asked. */
public class RoomEnterTest {

	static {
		RoomServer.install(null);
	}

	static final Member ANNA = Member.createWithId(UserType.PEER, 1000L);

	final List<String> orders = new ArrayList<>();

	/** The lair over the server stand-in, which knows Anna and gives her a slot in its room when she enters. */
	Room lair() throws Exception {
		RoomServer server = RoomServer.install(null);
		Accounts.of(server.standIn.getState()).create(ANNA, "anna", "secret");
		ServiceQuery query = new ServiceQuery(Room.TYPE, new Time(0), new ServerList("http://127.0.0.1:1"));
		Room lair = Room.create(UserManager.create(query), query, Category.SERIALIZER, null);
		server.orders.clear();
		this.server = server;
		return lair;
	}

	RoomServer server;

	@Test
	public void enteringTakesASlotOnlyWhenLoggedInAndNotHoldingOne() throws Exception {
		Room lair = lair();
		Participant room = Lair.of(server.standIn.getState()).rooms.get(0).getRoomKey();

		// not logged in: nothing to take, nothing asked
		Outcome out = new Outcome();
		lair.enter(out, room);
		assertTrue(out.doneCalls > 0);
		assertTrue(server.orders.isEmpty());

		Outcome login = new Outcome();
		lair.getUserManager().login(login, "anna", "secret", true, false);
		assertNull(login.error);

		// logged in: the slot is asked for and kept
		Outcome in = new Outcome();
		lair.enter(in, room);
		assertNull(in.error);
		assertTrue(in.done);
		assertEquals(new Seat(room, ANNA), lair.getSlot(room).getSeat());
		int asked = server.orders.size();

		// the slot already held: done at once
		Outcome again = new Outcome();
		lair.enter(again, room);
		assertTrue(again.doneCalls > 0);
		assertEquals(asked, server.orders.size());
	}
}
