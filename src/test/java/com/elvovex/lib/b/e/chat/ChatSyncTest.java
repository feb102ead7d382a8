package com.elvovex.lib.b.e.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.cache.ServerAddress;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.chat.client.ChatView;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.xio.xo.ServerStandIn;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Receiving chat: the lobby's view first loads the connected users, then its regular sync fetches the new entries,
 * which show in the view and keep its user list current (a message's sender joins it, a leave notice's sender goes).
 */
public class ChatSyncTest {

	static <M extends Message> M message(M message, Member sender, String text) {
		message.init(Priority.NORM, sender, null, text);
		return message;
	}

	/** The clock in use before the test moves it (Clock.setTime installs a new one for the whole VM). */
	static Object clock;

	@Before
	public void keepClock() throws Exception {
		clock = clockField().get(null);
	}

	@After
	public void clockBack() throws Exception {
		clockField().set(null, clock);
	}

	static java.lang.reflect.Field clockField() throws Exception {
		java.lang.reflect.Field field = Clock.class.getDeclaredField("instance");
		field.setAccessible(true);
		return field;
	}

	@Test
	public void syncShowsNewEntries() {
		ServerStandIn server = ServerStandIn.install();
		Member bob = Member.createWithId(UserType.PEER, 2000L);
		Member carl = Member.createWithId(UserType.PEER, 3000L);
		ServiceQuery query = new ServiceQuery(UserManager.USER, Time.now(), new ServerList(new ServerAddress("server.test", 80)),
				SecretKey.defaultKey);
		ChatView view = UserManager.create(query).getLobby().getView();
		view.pollEntry();

		server.reply(w -> { w.writeBoolean(true); w.writeLong(1); Member.serializer.writeNullable(w, carl); });
		view.update(false);
		assertTrue(view.contains(carl));

		EntryList sync = new EntryList();
		sync.total = 7;
		sync.timestamp = 12345L;
		sync.entries = Arrays.asList(message(new BasicMessage(), bob, "hi all"), message(new ExtendedMessage(), carl, "bye"));
		server.reply(w -> { w.writeBoolean(true); EntryList.SERIALIZER.writeNullable(w, sync); });
		Clock.setTime(System.currentTimeMillis() + 3000);
		view.update(false);

		assertEquals("hi all", view.pollEntry().getText());
		assertEquals("bye", view.pollEntry().getText());
		assertNull(view.pollEntry());
		assertTrue(view.contains(bob));
		assertFalse(view.contains(carl));
		assertEquals(7, view.getUserCount());
		assertEquals(2, server.requests.size());
	}
}
