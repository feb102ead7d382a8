/*
 * Tests login against scripted server replies and provides two helpers that the other user manager
 * tests reuse: one builds a credential through reflection, the other a user manager aimed at a
 * single server address. The test queues five replies, one for each request the login is expected
 * to send, each led by a true flag. It then runs the login with a listener that records completion
 * or an error. The assertions follow login directly, so they rely on the whole login having
 * finished on the test thread before login returns.
 */
package com.elvovex.lib.b.d.g.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.AccountDetails;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.auth.key.Credential;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.cache.ServerAddress;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.xio.xo.ServerStandIn;

import java.lang.reflect.Constructor;

import org.junit.Test;

/**
 * Logging in: the user manager sends the login, binds the credential the server returns and loads the user's
 * address, mail box, details and memberships before it counts the user as logged in.
 */
public class LoginTest {

	/**
	 * Reaches the (Member, String) constructor through reflection with access checks turned off,
	 * so it works whether or not that constructor is public; the test server then hands the
	 * credential back as the login's answer.
	 */
	static Credential credential(Member member, String token) throws Exception {
		Constructor<Credential> make = Credential.class.getDeclaredConstructor(Member.class, String.class);
		make.setAccessible(true);
		return make.newInstance(member, token);
	}

	/**
	 * Each call makes a new user manager for the user service, aimed at one server address on port
	 * 80, so every test starts with no one logged in.
	 */
	static UserManager users() {
		ServiceQuery query = new ServiceQuery(UserManager.USER, Time.now(), new ServerList(new ServerAddress("server.test", 80)),
				SecretKey.defaultKey);
		return UserManager.create(query);
	}

	@Test
	public void loginLoadsTheUser() throws Exception {
		ServerStandIn server = ServerStandIn.install();
		Member anna = Member.createWithId(UserType.PEER, 1000L);
		Credential token = credential(anna, "t1");
		MailAddress address = MailAddress.create(anna, "anna", "anna@server.test", null);
		// The login's answer: the success flag, the credential, then the current time in
		// milliseconds.
		server.reply(w -> { w.writeBoolean(true); Credential.serializer.write(w, token); w.writeLong(System.currentTimeMillis()); });
		server.reply(w -> { w.writeBoolean(true); MailAddress.SERIALIZER.write(w, address); });
		server.reply(w -> { w.writeBoolean(true); MailBox.SERIALIZER.write(w, new MailBox(anna)); });
		server.reply(w -> { w.writeBoolean(true); AccountDetails.SERIALIZER.write(w, new AccountDetails(anna)); });
		server.reply(w -> { w.writeBoolean(true); w.writeLong(0L); });

		UserManager users = users();
		// Single-element arrays let the anonymous listener store its results, since it can only
		// capture effectively final locals.
		final TaskException[] failed = new TaskException[1];
		final boolean[] done = new boolean[1];
		users.login(new Listener() {
			public void onProgress(float progress) { }
			public void onDone() { done[0] = true; }
			public void onError(TaskException error) { failed[0] = error; }
		}, "anna", "secret", true, false);

		assertNull(failed[0]);
		assertTrue(done[0]);
		assertTrue(users.isLoggedIn());
		assertEquals(anna, users.getAccount());
		assertEquals(anna, users.getIdentity());
		// Five requests, one for each queued reply, so the login sent nothing beyond them.
		assertEquals(5, server.requests.size());
	}
}
