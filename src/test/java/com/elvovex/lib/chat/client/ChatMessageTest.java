package com.elvovex.lib.chat.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.cache.ServerAddress;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.b.e.chat.Announcement;
import com.elvovex.lib.b.e.chat.ChatEntry;
import com.elvovex.lib.b.e.chat.Message;
import com.elvovex.lib.b.e.chat.Priority;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.xio.xo.ServerStandIn;

import org.junit.Before;
import org.junit.Test;

/**
 * Chatting: a line typed into a chat session's view goes to the chat service, and the entry the service answers
 * with (or the failure) shows in the view.
 */
public class ChatMessageTest {

	/**
	 * Installed fresh before every test; its urls list records the requests the client made.
	 */
	ServerStandIn server;
	Member anna;
	ChatView view;

	@Before
	public void openChat() {
		server = ServerStandIn.install();
		anna = Member.createWithId(UserType.PEER, 1000L);
		ServiceQuery query = new ServiceQuery(UserManager.USER, Time.now(), new ServerList(new ServerAddress("server.test", 80)),
				SecretKey.defaultKey);
		view = UserManager.create(query).getLobby().getView();
		// Takes the connection notice off the view first, so each test's later polls see only the
		// entries its own input caused.
		assertTrue(view.pollEntry().getText().contains("Connected to chat"));
	}

	@Test
	public void sentMessageComesBack() {
		// The reply is a true flag followed by a serialized chat entry; the view should show that
		// entry as the echoed message.
		server.reply(w -> { w.writeBoolean(true); ChatEntry.SERIALIZER.write(w, Announcement.create(Priority.NORM, anna, null, "hello")); });
		view.handleInput("hello");

		Message shown = view.pollEntry();
		assertEquals("hello", shown.getText());
		assertEquals(anna, shown.getSender());
		// A null poll shows the send added exactly one entry.
		assertNull(view.pollEntry());
		assertTrue(server.urls.get(0).contains("user_chat"));
	}

	@Test
	public void chessCommandShowsTheStartPosition() {
		// No server reply is queued before this command.
		view.handleInput("/chess");

		String text = view.pollEntry().getText();
		// Takes the text after the last newline; if there were none, lastIndexOf gives -1 and the
		// whole text is kept.
		String rank1 = text.substring(text.lastIndexOf('\n') + 1);
		// Deletes every character outside the range the regex names, so only the piece glyphs are
		// left, in order.
		assertEquals("\u265C\u265E\u265D\u265B\u265A\u265D\u265E\u265C", rank1.replaceAll("[^\u265A-\u265F]", ""));
		// a1 is a dark square
		assertTrue(rank1, rank1.contains("{/TINT} {FILL:0xffa87039}"));
	}

	@Test
	public void failedSendIsShown() {
		// A false flag followed by a serialized TaskException stands for a failed send.
		server.reply(w -> { w.writeBoolean(false); TaskException.serializer.write(w, new TaskException("full")); });
		view.handleInput("hello");

		// Only the view's fixed error text is checked, not the message inside the exception.
		assertTrue(view.pollEntry().getText().contains("I/O error sending the chat message"));
	}
}
