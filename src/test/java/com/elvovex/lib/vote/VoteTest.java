package com.elvovex.lib.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
import com.elvovex.lib.rating.model.Rating;
import com.elvovex.lib.rating.model.RatingStats;
import com.elvovex.lib.rating.model.StarRating;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.time.Time;

import gameserver.user.Accounts;

import org.junit.Test;

/** Job: vote on a room (the rating control's stars), and the tallies the vote's stores load, on the server stand-in. */
public class VoteTest {

	static {
		// Static initializers run in the order of the class text, so this install comes before the
		// static fields below are set.
		RoomServer.install(null);
	}

	/**
	 * All the tests vote on this same room.
	 */
	static final Participant ROOM = new Participant(Suid.createDefault());

	RoomServer server;
	static final Member ANNA = Member.createWithId(UserType.PEER, 1000L);

	/** The room's vote, as the lair's room cache creates it, on the server stand-in, with Anna logged in. */
	Vote vote() throws TaskException {
		server = RoomServer.install(null);
		ServiceQuery query = new ServiceQuery(null, new Time(0), new ServerList("http://127.0.0.1:1"), SecretKey.defaultKey, "lair");
		UserManager users = UserManager.create(query);
		Accounts.of(server.standIn.getState()).create(ANNA, "anna", "secret");
		users.login(new Outcome(), "anna", "secret", true, false);
		return Vote.create(users, query, "room", Participant.CODEC);
	}

	/**
	 * The again flag chooses revoke, which changes an earlier vote, over request, which casts a
	 * first one.
	 */
	static Outcome vote(Vote vote, StarRating stars, boolean again) {
		Outcome voted = new Outcome();
		if (again) {
			vote.createSession(ROOM).revoke(voted, stars);
		} else {
			vote.createSession(ROOM).request(voted, stars);
		}
		return voted;
	}

	@Test
	public void aVoteIsTalliedAndAChangedVoteReplacesIt() throws TaskException {
		Vote vote = vote();
		assertNull(vote(vote, StarRating.STAR_4, false).error);
		// The STAR_4 vote is changed to STAR_2, so the total stays at 1 and that one vote moves to
		// STAR_2.
		assertNull(vote(vote, StarRating.STAR_2, true).error);

		Outcome tally = new Outcome();
		vote.loadPending(tally);
		// The first stats in the loaded list must belong to ROOM.
		RatingStats loaded = (RatingStats) ((KeyedList) tally.value).get(0L);
		assertEquals(ROOM, loaded.getRatedKey());
		assertEquals(1, loaded.getTotalCount());
		assertEquals(1, loaded.getCount(StarRating.STAR_2));
	}

	@Test
	public void aSecondFirstVoteAndAChangeBeforeAnyVoteAreRefused() throws TaskException {
		Vote vote = vote();
		// A change before any vote is refused, and so is a second first vote after the STAR_4 one.
		assertEquals("You have not voted on this yet.", vote(vote, StarRating.STAR_2, true).error.getMessage());
		vote(vote, StarRating.STAR_4, false);
		assertEquals("You have voted on this already.", vote(vote, StarRating.STAR_5, false).error.getMessage());
	}

	@Test
	public void theVotersOwnVotesComeFromTheElectStoreAndAnEmptyAskIsAnsweredAtOnce() throws TaskException {
		Vote vote = vote();
		vote(vote, StarRating.STAR_3, false);
		// The orders are counted after the vote, so the check at the end counts only the two
		// loads.
		int orders = server.orders.size();
		Outcome own = new Outcome();
		KeyList rooms = new KeyList(1);
		rooms.add(ROOM);
		vote.loadApprovedFor(own, rooms);
		// Anna's own rating for ROOM is the STAR_3 she gave.
		assertEquals(StarRating.STAR_3, ((Rating) ((KeyedList) own.value).get(0L)).getStars());

		Outcome none = new Outcome();
		vote.loadApprovedFor(none, new KeyList(0));
		assertEquals(0, ((KeyedList) none.value).size());
		// Only one more order reached the server: the empty ask was answered with an empty list
		// and sent none.
		assertEquals(orders + 1, server.orders.size());
	}
}
