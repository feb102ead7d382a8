package com.elvovex.lib.b.d.g.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elvovex.lib.account.access.AccountDetails;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.auth.key.Credential;
import com.elvovex.lib.auth.key.Role;
import com.elvovex.lib.boot.schedule.Outcome;
import com.elvovex.lib.xio.xo.ServerStandIn;

import org.junit.Test;

/**
 * Clan jobs as the clan panels send them through the user manager: create a clan (the user becomes its owner),
 * then leave it (a null role for the user takes the membership away).
 */
public class ClanMembershipTest {

	@Test
	public void aCreatedClanIsOwnedUntilTheOwnerLeavesIt() throws Exception {
		ServerStandIn server = ServerStandIn.install();
		Member anna = Member.createWithId(UserType.PEER, 1000L);
		Member wolves = Member.createWithId(UserType.CLAN, 2000L);
		Credential token = LoginTest.credential(anna, "t1");
		server.reply(w -> { w.writeBoolean(true); Credential.serializer.write(w, token); w.writeLong(System.currentTimeMillis()); });
		server.reply(w -> { w.writeBoolean(true); MailAddress.SERIALIZER.write(w, MailAddress.create(anna, "anna", "anna@server.test", null)); });
		server.reply(w -> { w.writeBoolean(true); MailBox.SERIALIZER.write(w, new MailBox(anna)); });
		server.reply(w -> { w.writeBoolean(true); AccountDetails.SERIALIZER.write(w, new AccountDetails(anna)); });
		server.reply(w -> { w.writeBoolean(true); w.writeLong(0L); });
		UserManager users = LoginTest.users();
		users.login(new Outcome(), "anna", "secret", true, false);
		assertFalse(users.hasClan());

		// create: the team is made, then looked up by its name
		server.reply(w -> w.writeBoolean(true));
		server.reply(w -> { w.writeBoolean(true); Member.serializer.write(w, wolves); });
		Outcome created = new Outcome();
		users.createClan(created, "Wolves", true, users.getMember());
		assertNull(created.error);
		assertTrue(created.done);
		assertEquals(wolves, users.getClan().getFirst());
		assertEquals(Role.OWNER, users.getMembership(wolves).getSettings());

		// leave: the user's own role set to none
		server.reply(w -> w.writeBoolean(true));
		Outcome left = new Outcome();
		users.setRole(left, wolves, users.getUser(), null);
		assertTrue(left.doneCalls > 0);
		assertFalse(users.hasClan());
		assertEquals(8, server.requests.size());
	}
}
