/*
 * Sets up the mail service on a server that answers from a queue of prepared replies, then sends
 * to a member and posts into the returned conversation. Each reply starts with true before its
 * payload. The replies must be queued in the order the requests are made.
 */
package com.elvovex.lib.mail;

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
import com.elvovex.lib.b.e.topic.AccountId;
import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.b.e.topic.TopicInfo;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.xio.xo.ServerStandIn;

import org.junit.Test;

/**
 * Sending private mail: the mailbox resolves the conversation with the other member, the post goes to the mail
 * service, and the conversation reloads so the post shows in it.
 */
public class PrivateMailTest {

	@Test
	public void sentPostShowsInTheConversation() {
		ServerStandIn server = ServerStandIn.install();
		ServiceQuery query = new ServiceQuery(UserManager.USER, Time.now(), new ServerList(new ServerAddress("server.test", 80)),
				SecretKey.defaultKey);
		MailService mail = MailService.create(UserManager.create(query), query);
		Member anna = Member.createWithId(UserType.PEER, 1000L);
		Member bob = Member.createWithId(UserType.PEER, 2000L);
		AudienceId talk = new AudienceId(Suid.createDefault());
		AccountId post = AccountId.of(System.currentTimeMillis());
		// First reply: the conversation id for the two members, which becomes the key of the
		// returned MailboxCache.
		server.reply(w -> { w.writeBoolean(true); AudienceId.codec.write(w, talk); });
		// Second reply: the id of the sent post, matched at the end against the loaded entry's
		// account.
		server.reply(w -> { w.writeBoolean(true); AccountId.codec.write(w, post); });
		server.reply(w -> { w.writeBoolean(true); w.writeLong(0); }); // the mailbox's discussions reload
		server.reply(w -> { w.writeBoolean(true); w.writeLong(0); }); // and what was shown
		// Last reply: a list of one TopicInfo for the post, the entry the reloaded conversation
		// must hold.
		server.reply(w -> { w.writeBoolean(true); w.writeLong(1); TopicInfo.codec.write(w, new TopicInfo(post)); });

		// Slot 0 takes a success value and slot 1 any error, so one array serves both callbacks.
		final Object[] result = new Object[2];
		mail.forMember(anna).send(new Callback() {
			public void onProgress(float progress) { }
			public void onSuccess(Object value) { result[0] = value; }
			public void onError(TaskException error) { result[1] = error; }
		}, bob);
		// Reading the result right after send returns requires the whole exchange to finish on the
		// calling thread.
		MailboxCache conversation = (MailboxCache) result[0];
		assertEquals(talk, conversation.getKey());
		conversation.refreshEntry(new Listener() {
			public void onProgress(float progress) { }
			public void onDone() { result[0] = "done"; }
			public void onError(TaskException error) { result[1] = error; }
		}, "hello bob");

		assertNull(result[1]);
		assertEquals("done", result[0]);
		assertTrue(conversation.isLoaded());
		assertEquals(1, conversation.size());
		assertEquals(post, conversation.getEntry(0).getAccount());
		// Six requests reach the server for the send and the post together.
		assertEquals(6, server.requests.size());
	}
}
