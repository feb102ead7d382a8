/*
 * Queues one reply for bob's address and looks him up twice: the second look-up must get the same
 * object without a request. After bob is removed from the cache, a third look-up must reach the
 * server again and, with no reply left, fail.
 */
package com.elvovex.lib.b.d.g.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.boot.schedule.Outcome;
import com.elvovex.lib.xio.xo.ServerStandIn;

import org.junit.Test;

/**
 * Loading users: the first look-up of a user goes to the server, later ones are answered from the
 * cache until the user is dropped from it.
 */
public class UserCacheTest {

	@Test
	public void userIsLoadedOnceThenCached() {
		ServerStandIn server = ServerStandIn.install();
		Member bob = Member.createWithId(UserType.PEER, 2000L);
		MailAddress address = MailAddress.create(bob, "bob", "bob@server.test", null);
		server.reply(w -> { w.writeBoolean(true); MailAddress.SERIALIZER.write(w, address); });
		UserManager users = LoginTest.users();

		Outcome first = new Outcome();
		users.getUserCached(first, bob);
		Outcome second = new Outcome();
		users.getUserCached(second, bob);

		assertEquals(bob, ((MailAddress) first.value).getAccount());
		assertSame(first.value, second.value);
		assertEquals(1, server.requests.size());

		users.removeFromCache(bob);
		Outcome third = new Outcome();
		users.getUserCached(third, bob);
		assertEquals(2, server.requests.size());
		// The expected prefix is exactly 12 characters; a shorter message would make substring
		// throw.
		assertEquals("No server at", third.error.getMessage().substring(0, 12));
	}
}
