package com.elvovex.lib.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.game.store.RoomServer;
import com.elvovex.lib.rating.model.Rating;
import com.elvovex.lib.rating.model.RatingCodec;
import com.elvovex.lib.rating.model.RatingId;
import com.elvovex.lib.rating.model.RatingStats;
import com.elvovex.lib.rating.model.StarRating;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.time.Time;

import org.junit.Test;

/** Job: vote on a room (the rating control's stars), and the tallies the vote's stores load. */
public class VoteTest {

	static {
		RoomServer.install(null);
	}

	static final Participant ROOM = new Participant(Suid.createDefault());

	static final class Outcome implements Callback, Listener {
		Object value;
		boolean done;
		TaskException error;

		public void onSuccess(Object result) { value = result; }
		public void onDone() { done = true; }
		public void onProgress(float progress) { }
		public void onError(TaskException exception) { error = exception; }
	}

	RoomServer server;

	/** The room's vote, as the lair's room cache creates it. */
	Vote vote(RoomServer.Service service) {
		server = RoomServer.install(service);
		ServiceQuery query = new ServiceQuery(null, new Time(0), new ServerList("http://127.0.0.1:1"), null, "lair");
		return Vote.create(UserManager.create(query), query, "room", Participant.CODEC);
	}

	@Test
	public void aFirstVoteSendsTheRoomAndTheStars() {
		Outcome voted = new Outcome();
		vote((url, opcode, order, reply) -> {
			assertTrue(url, url.endsWith("/room_vote/xo"));
			assertEquals(1, opcode);
			assertEquals(ROOM, Participant.CODEC.readNullable(order));
			assertNull(Member.serializer.readNullable(order)); // nobody signed in
			assertEquals(StarRating.STAR_4, StarRating.TYPE.readNullable(order));
			reply.writeBoolean(true);
		}).createSession(ROOM).request(voted, StarRating.STAR_4);

		assertNull(voted.error);
		assertTrue(voted.done);
	}

	@Test
	public void aChangedVoteIsSubmittedAndARefusalReachesTheVoter() {
		Outcome revoted = new Outcome();
		vote((url, opcode, order, reply) -> {
			assertEquals(2, opcode);
			reply.writeBoolean(false);
			TaskException.serializer.writeNullable(reply, new TaskException("voting closed"));
		}).createSession(ROOM).revoke(revoted, StarRating.STAR_2);

		assertEquals("voting closed", revoted.error.getMessage());
	}

	@Test
	public void theTallyOfEveryRoomComesFromTheSheetStore() {
		Outcome tally = new Outcome();
		vote((url, opcode, order, reply) -> {
			assertTrue(url, url.endsWith("room_vote/io/sheet"));
			assertEquals(70, opcode);
			assertEquals(0L, order.readLong());
			assertEquals(Long.MAX_VALUE, order.readLong());
			reply.writeBoolean(true);
			reply.writeLong(1);
			// the stats as their codec writes them: the room, then the count of each number of stars
			reply.writeBoolean(true);
			reply.writeInt(1);
			reply.writeCount(1);
			Participant.CODEC.writeNullable(reply, ROOM);
			for (long count : new long[] { 1, 0, 0, 0, 2 }) reply.writeLong(count);
			reply.writeMarker();
		}).loadPending(tally);

		RatingStats loaded = (RatingStats) ((KeyedList) tally.value).get(0L);
		assertEquals(ROOM, loaded.getRatedKey());
		assertEquals(3, loaded.getTotalCount());
		assertEquals(2, loaded.getCount(StarRating.STAR_5));
	}

	@Test
	public void theVotersOwnVotesComeFromTheElectStoreAndAnEmptyAskIsAnsweredAtOnce() {
		Rating mine = new Rating(new RatingId(ROOM, null));
		mine.setStars(StarRating.STAR_3);
		Outcome own = new Outcome();
		Vote vote = vote((url, opcode, order, reply) -> {
			assertTrue(url, url.endsWith("room_vote/io/elect"));
			assertEquals(1, opcode);
			assertEquals(1L, order.readLong());
			assertEquals(ROOM, Participant.CODEC.readNullable(order));
			reply.writeBoolean(true);
			reply.writeLong(1);
			new RatingCodec(Participant.CODEC).writeNullable(reply, mine);
		});
		KeyList rooms = new KeyList(1);
		rooms.add(ROOM);
		vote.loadApprovedFor(own, rooms);
		assertEquals(StarRating.STAR_3, ((Rating) ((KeyedList) own.value).get(0L)).getStars());

		Outcome none = new Outcome();
		vote.loadApprovedFor(none, new KeyList(0));
		assertEquals(0, ((KeyedList) none.value).size());
		assertEquals(1, server.orders.size());
	}
}
