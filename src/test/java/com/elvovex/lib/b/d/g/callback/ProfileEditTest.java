/*
 * Logs in with the same five replies as the login test, queues a sixth that accepts the edit, then
 * sends a mail box with a new title through updateItem. One listener serves both jobs and fails
 * the test on any error. The own settings must then show the new title, and exactly six requests
 * must have gone out.
 */
package com.elvovex.lib.b.d.g.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.AccountDetails;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.auth.key.Credential;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.xio.xo.ServerStandIn;

import org.junit.Test;

/**
 * Editing the profile: the logged in user's edited profile goes to the server, and once it is accepted the user's
 * own profile shows the change.
 */
public class ProfileEditTest {

	@Test
	public void acceptedEditShowsInTheOwnProfile() throws Exception {
		ServerStandIn server = ServerStandIn.install();
		Member anna = Member.createWithId(UserType.PEER, 1000L);
		Credential token = LoginTest.credential(anna, "t1");
		server.reply(w -> { w.writeBoolean(true); Credential.serializer.write(w, token); w.writeLong(System.currentTimeMillis()); });
		server.reply(w -> { w.writeBoolean(true); MailAddress.SERIALIZER.write(w, MailAddress.create(anna, "anna", "anna@server.test", null)); });
		server.reply(w -> { w.writeBoolean(true); MailBox.SERIALIZER.write(w, new MailBox(anna)); });
		server.reply(w -> { w.writeBoolean(true); AccountDetails.SERIALIZER.write(w, new AccountDetails(anna)); });
		server.reply(w -> { w.writeBoolean(true); w.writeLong(0L); });
		server.reply(w -> w.writeBoolean(true)); // the edit is accepted
		UserManager users = LoginTest.users();
		// Counts completions with two slots: the first onDone sets done[0], and every later one
		// sets done[1]. So done[1] is only true after both the login and the edit have finished.
		final boolean[] done = new boolean[2];
		Listener listener = new Listener() {
			public void onProgress(float progress) { }
			public void onDone() { done[done[0] ? 1 : 0] = true; }
			// Throws at the point the error is reported, so an error from either job fails the
			// test.
			public void onError(TaskException error) { throw new AssertionError(error); }
		};
		users.login(listener, "anna", "secret", true, false);

		MailBox edited = new MailBox(anna);
		edited.setTitle("Admiral");
		users.updateItem(listener, edited);

		assertTrue(done[1]);
		assertEquals("Admiral", users.getSettings().getTitle());
		// Five requests for the login plus one for the edit.
		assertEquals(6, server.requests.size());
	}
}
