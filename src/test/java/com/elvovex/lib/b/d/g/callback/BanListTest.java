/*
 * Runs UserManager's ban calls against ServerStandIn, which the test fills with replies before
 * making the calls that read them. loggedIn queues the replies a login reads; each test then
 * queues the replies for its own calls. The first test saves, lists and lifts a ban, then checks
 * the listed ban and the requests sent. The second queues a failure reply and checks that the
 * Outcome carries the server's message instead of a success.
 */
package com.elvovex.lib.b.d.g.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.AccountDetails;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.account.access.MailFilter;
import com.elvovex.lib.account.access.MailServer;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.auth.key.Credential;
import com.elvovex.lib.boot.schedule.Outcome;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.xio.xo.ServerStandIn;

import org.junit.Test;

/**
 * The ban list: a logged in admin saves an IP ban, the ban list the blocker service returns holds it, and the
 * ban is lifted again; a ban the server refuses reports the server's error.
 */
public class BanListTest {

	private static UserManager loggedIn(ServerStandIn server) throws Exception {
		Member admin = Member.createWithId(UserType.PEER, 1000L);
		Credential token = LoginTest.credential(admin, "t1");
		// Five replies for the login, each opened by true for success: the token with a long, the
		// mail address, the mailbox, the account details, and a final long.
		server.reply(w -> { w.writeBoolean(true); Credential.serializer.write(w, token); w.writeLong(System.currentTimeMillis()); });
		server.reply(w -> { w.writeBoolean(true); MailAddress.SERIALIZER.write(w, MailAddress.create(admin, "admin", "admin@server.test", null)); });
		server.reply(w -> { w.writeBoolean(true); MailBox.SERIALIZER.write(w, new MailBox(admin)); });
		server.reply(w -> { w.writeBoolean(true); AccountDetails.SERIALIZER.write(w, new AccountDetails(admin)); });
		server.reply(w -> { w.writeBoolean(true); w.writeLong(0L); });
		UserManager users = LoginTest.users();
		users.login(new Outcome(), "admin", "secret", true, false);
		assertTrue(users.isLoggedIn());
		return users;
	}

	private static MailFilter ipBan() {
		MailFilter ban = MailFilter.create();
		ban.setServer(new MailServer(Suid.fromTimestampDefault(1415388600000L)));
		ban.setEnabled(true);
		ban.setDomain("203.0.113.*");
		ban.setRealm("cheating");
		return ban;
	}

	@Test
	public void savedBanIsInTheBanListUntilLifted() throws Exception {
		ServerStandIn server = ServerStandIn.install();
		UserManager users = loggedIn(server);
		MailFilter ban = ipBan();
		server.reply(w -> w.writeBoolean(true)); // the ban is kept
		// The list reply: success, a count of 1, then the one ban, which loadBans reads into the
		// array checked below.
		server.reply(w -> { w.writeBoolean(true); w.writeLong(1L); MailFilter.SERIALIZER.write(w, ban); });
		server.reply(w -> w.writeBoolean(true)); // the ban is lifted

		Outcome saved = new Outcome();
		users.updateFilter(saved, ban);
		Outcome list = new Outcome();
		users.loadBans(list);
		Outcome lifted = new Outcome();
		users.deleteFilter(lifted, ban);

		assertTrue(saved.doneCalls > 0);
		MailFilter[] bans = (MailFilter[]) list.value;
		assertEquals(1, bans.length);
		assertEquals("203.0.113.*", bans[0].getDomain());
		// The listed ban's key equals the server id that ipBan set, so the ban comes back under
		// the same key.
		assertEquals(ban.getServer(), bans[0].getKey());
		assertTrue(lifted.doneCalls > 0);
		// Five login requests plus save, list and lift make eight; index 6, the seventh, is the
		// list request, sent to the blocker URL.
		assertEquals(8, server.requests.size());
		assertEquals("http://server.test:80/xio_user/user/io/blocker", server.urls.get(6));
	}

	@Test
	public void refusedBanReportsTheServersError() throws Exception {
		ServerStandIn server = ServerStandIn.install();
		UserManager users = loggedIn(server);
		// A failure reply: false, then the serialized TaskException whose message the Outcome must
		// carry.
		server.reply(w -> { w.writeBoolean(false); TaskException.serializer.write(w, new TaskException("not an admin")); });

		Outcome saved = new Outcome();
		users.updateFilter(saved, ipBan());

		// On failure doneCalls stays zero, and error holds the exception read from the reply.
		assertEquals(0, saved.doneCalls);
		assertEquals("not an admin", saved.error.getMessage());
	}
}
