/*
 * Runs the wall service against a room server installed in this VM. Each call to walls() installs
 * a new room server, builds a user manager and, if asked, creates Anna's account in the server's
 * state and logs her in. It then creates the wall service with the Participant codec. post and
 * page wrap request and loadRange in an Outcome and fail the test on any error. The tests post and
 * read back, page after a marker and by offset, refuse an anonymous post, and check that a session
 * is reused and answers callbacks without a request when no one is logged in.
 */
package com.elvovex.lib.b.e.d.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.boot.schedule.Outcome;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.game.store.RoomServer;
import com.elvovex.lib.service.news.key.Session;
import com.elvovex.lib.service.news.key.SuidKey;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.time.Time;

import gameserver.user.Accounts;

import org.junit.Test;

/** Job: post to a room's wall and read its latest page, through the room's wall service, on the server stand-in. */
public class WallSessionTest {

	static {
		// A static initializer runs before the static fields below, so a room server is installed
		// before ROOM_ID is created.
		RoomServer.install(null);
	}

	static final Suid ROOM_ID = Suid.createDefault();
	/**
	 * The third test builds a second Participant from the same id to check that sessions are
	 * looked up by an equal participant, not by the same object.
	 */
	static final Participant ROOM = new Participant(ROOM_ID);

	/**
	 * Set anew by each walls() call; the last test reads the orders of the server installed for
	 * it.
	 */
	RoomServer server;
	static final Member ANNA = Member.createWithId(UserType.PEER, 1000L);

	/** The room's wall service, as the lair's room cache creates it, on the server stand-in; Anna logged in if asked. */
	WallService walls(boolean loggedIn) throws TaskException {
		server = RoomServer.install(null);
		ServiceQuery query = new ServiceQuery(null, new Time(0), new ServerList("http://127.0.0.1:1"), SecretKey.defaultKey, "lair");
		UserManager users = UserManager.create(query);
		if (loggedIn) {
			// The account must exist in the server's state before the login, or the name and
			// password would not match.
			Accounts.of(server.standIn.getState()).create(ANNA, "anna", "secret");
			users.login(new Outcome(), "anna", "secret", true, false);
		}
		return WallService.create(users, query, "room", Participant.CODEC);
	}

	/**
	 * Returns the value the post completed with; the second test casts it to SuidKey and uses it
	 * as a page marker.
	 */
	Object post(WallSession wall, String message) {
		Outcome sent = new Outcome();
		wall.request(sent, message);
		assertNull(sent.error);
		return sent.value;
	}

	static KeyedList page(WallSession wall, long from, long to, SuidKey marker) {
		Outcome page = new Outcome();
		wall.loadRange(page, from, to, marker);
		assertNull(page.error);
		return (KeyedList) page.value;
	}

	@Test
	public void aPostIsSentToTheWallAndTheWallsPageReadBack() throws TaskException {
		WallSession wall = walls(true).getSession(ROOM);
		Object posted = post(wall, "gg all");

		// Key 0L holds the newest post on the page, as the next test shows with three posts.
		Session read = (Session) page(wall, 0, 25, null).get(0L);
		assertEquals(posted, read.getEntry());
		assertEquals("gg all", read.getName());
		assertEquals(ANNA, read.getOwner());
	}

	@Test
	public void aPageHoldsThePostsAfterItsMarkerNewestFirstAndPostingNeedsALogIn() throws TaskException {
		WallSession wall = walls(true).getSession(ROOM);
		SuidKey first = (SuidKey) post(wall, "first");
		post(wall, "second");
		post(wall, "third");

		// With the first post as marker, the page holds only the two later posts, the newest at
		// key 0.
		KeyedList after = page(wall, 0, 25, first);
		assertEquals(2, after.size());
		assertEquals("third", ((Session) after.get(0L)).getName());
		// Without a marker, the range from 1 to 2 skips the newest post ("third") and starts with
		// "second".
		assertEquals("second", ((Session) page(wall, 1, 2, null).get(0L)).getName());

		Outcome refused = new Outcome();
		walls(false).getSession(ROOM).request(refused, "anonymous");
		assertEquals("Not logged in.", refused.error.getMessage());
	}

	@Test
	public void eachWallHasOneSessionAndWithoutASignInItsCountIsZeroWithoutAsking() throws TaskException {
		WallService walls = walls(false);
		WallSession wall = walls.getSession(ROOM);
		assertSame(wall, walls.getSession(new Participant(ROOM_ID)));
		assertSame(walls.getDefaultSession(), walls.getDefaultSession());

		Outcome refreshed = new Outcome();
		// With no one logged in, the callback completes once at once, the last sync stays 0 and no
		// order reaches the server.
		wall.addCallback(refreshed);

		assertEquals(1, refreshed.doneCalls);
		assertEquals(0L, wall.getLastSync());
		assertTrue(server.orders.isEmpty());
	}
}
