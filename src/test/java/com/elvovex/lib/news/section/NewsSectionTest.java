package com.elvovex.lib.news.section;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.boot.schedule.Outcome;
import com.elvovex.lib.game.store.RoomServer;
import com.elvovex.lib.news.NewsBoard;
import com.elvovex.lib.news.NewsEntry;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.time.Time;

import gameserver.community.News;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Job: read the latest news, as the news view loads it (the range 0 to 1) through the room's news section, from the
 * lair's news the server stand-in holds.
 */
public class NewsSectionTest {

	static {
		RoomServer.install(null);
	}

	RoomServer server;

	/** The lair's news section, on the server stand-in holding one entry. */
	NewsSection section() {
		server = RoomServer.install(null);
		board(1);
		ServiceQuery query = new ServiceQuery(null, new Time(0), new ServerList("http://127.0.0.1:1"), null, "lair");
		return NewsSection.create(UserManager.create(query), query);
	}

	/** The lair's news on the stand-in: the number of entries, newest first. */
	void board(int entries) {
		List<NewsEntry> board = News.of(server.standIn.getState()).entries("/xio_lair/news/io/entry");
		board.clear();
		for (int i = 0; i < entries; i++) {
			NewsEntry entry = new NewsEntry(new NewsBoard(Suid.createDefault()));
			entry.setTitle("Season " + i);
			entry.setText("starts");
			board.add(entry);
		}
	}

	static KeyedList load(NewsSection section, long start, long end) {
		Outcome loaded = new Outcome();
		section.loadRange(loaded, start, end);
		assertNull(loaded.error);
		return (KeyedList) loaded.value;
	}

	/** The clock in use before a test moves it (Clock.setTime installs a new one for the whole VM). */
	static Object clock;

	@Before
	public void keepClock() throws Exception {
		clock = clockField().get(null);
	}

	@After
	public void clockBack() throws Exception {
		clockField().set(null, clock);
	}

	static Field clockField() throws Exception {
		Field field = Clock.class.getDeclaredField("instance");
		field.setAccessible(true);
		return field;
	}

	@Test
	public void theLatestEntryIsLoadedOnceThenServedFromTheCache() {
		NewsSection section = section();

		KeyedList first = load(section, 0, 1);
		KeyedList again = load(section, 0, 1);

		assertEquals("Season 0", ((NewsEntry) first.get(0L)).getTitle());
		assertEquals(first.get(0L), again.get(0L));
		assertEquals(1, server.orders.size());
	}

	@Test
	public void anEntryOlderThanTenMinutesIsLoadedAgain() {
		NewsSection section = section();
		load(section, 0, 1);

		Clock.setTime(System.currentTimeMillis() + 9 * 60000L);
		load(section, 0, 1);
		assertEquals(1, server.orders.size());
		Clock.setTime(System.currentTimeMillis() + 11 * 60000L);
		load(section, 0, 1);
		assertEquals(2, server.orders.size());
	}

	@Test
	public void otherRangesAndEmptyRepliesAreNotCached() {
		NewsSection section = section();
		board(3);
		assertEquals(3, load(section, 0, 3).size());
		load(section, 0, 3);
		board(0);
		assertEquals(0, load(section, 0, 1).size());
		load(section, 0, 1);
		assertEquals(4, server.orders.size());
	}
}
