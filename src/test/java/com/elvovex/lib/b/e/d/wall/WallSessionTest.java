package com.elvovex.lib.b.e.d.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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
import com.elvovex.lib.service.news.key.KeySerializer;
import com.elvovex.lib.service.news.key.Session;
import com.elvovex.lib.service.news.key.SessionSerializer;
import com.elvovex.lib.service.news.key.SuidKey;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.time.Time;

import org.junit.Test;

/** Job: post to a room's wall and read its latest page, through the room's wall service. */
public class WallSessionTest {

	static {
		RoomServer.install(null);
	}

	static final Suid ROOM_ID = Suid.createDefault();
	static final Participant ROOM = new Participant(ROOM_ID);

	static final class Outcome implements Callback, Listener {
		Object value;
		int done;
		TaskException error;

		public void onSuccess(Object result) { value = result; }
		public void onDone() { done++; }
		public void onProgress(float progress) { }
		public void onError(TaskException exception) { error = exception; }
	}

	RoomServer server;

	/** The room's wall service, as the lair's room cache creates it. */
	WallService walls(RoomServer.Service service) {
		server = RoomServer.install(service);
		ServiceQuery query = new ServiceQuery(null, new Time(0), new ServerList("http://127.0.0.1:1"), null, "lair");
		return WallService.create(UserManager.create(query), query, "room", Participant.CODEC);
	}

	@Test
	public void aPostIsSentToTheWallAndTheWallsPageReadBack() {
		SuidKey posted = new SuidKey(ROOM, Suid.createDefault());
		Session post = new Session(posted);
		post.setName("gg all");
		WallSession wall = walls((url, opcode, order, reply) -> {
			if (url.endsWith("/room_wall/xo")) {
				assertEquals(1, opcode);
				assertEquals(ROOM, Participant.CODEC.readNullable(order));
				assertNull(Member.serializer.readNullable(order)); // nobody signed in
				assertEquals("gg all", order.readString());
				reply.writeBoolean(true);
				new KeySerializer(Participant.CODEC).writeNullable(reply, posted);
			} else {
				assertTrue(url, url.endsWith("/room_wall/io/entry"));
				assertEquals(12, opcode);
				assertEquals(0L, order.readLong());
				assertEquals(25L, order.readLong());
				assertEquals(ROOM, Participant.CODEC.readNullable(order));
				reply.writeBoolean(true);
				reply.writeLong(1);
				new SessionSerializer(Participant.CODEC).writeNullable(reply, post);
			}
		}).getSession(ROOM);

		Outcome sent = new Outcome();
		wall.request(sent, "gg all");
		Outcome page = new Outcome();
		wall.loadRange(page, 0, 25, null);

		assertNull(sent.error);
		assertEquals(posted, sent.value);
		Session read = (Session) ((KeyedList) page.value).get(0L);
		assertEquals(posted, read.getEntry());
		assertEquals("gg all", read.getName());
	}

	@Test
	public void pagesAskTheirOffsetAndSizeAfterTheMarker() {
		SuidKey marker = new SuidKey(ROOM, Suid.createDefault());
		Outcome page = new Outcome();
		walls((url, opcode, order, reply) -> {
			assertEquals(25L, order.readLong());
			assertEquals(50L, order.readLong());
			assertEquals(ROOM, Participant.CODEC.readNullable(order));
			assertEquals(marker, new KeySerializer(Participant.CODEC).readNullable(order));
			reply.writeBoolean(false);
			TaskException.serializer.writeNullable(reply, new TaskException("wall closed"));
		}).getSession(ROOM).loadRange(page, 25, 50, marker);

		assertEquals("wall closed", page.error.getMessage());
	}

	@Test
	public void eachWallHasOneSessionAndWithoutASignInItsCountIsZeroWithoutAsking() {
		WallService walls = walls((url, opcode, order, reply) -> {
			throw new AssertionError("no order expected: " + url);
		});
		WallSession wall = walls.getSession(ROOM);
		assertSame(wall, walls.getSession(new Participant(ROOM_ID)));
		assertSame(walls.getDefaultSession(), walls.getDefaultSession());

		Outcome refreshed = new Outcome();
		wall.addCallback(refreshed);

		assertEquals(1, refreshed.done);
		assertEquals(0L, wall.getLastSync());
	}
}
