/*
 * Gives anna's friend cache a pending invitation to bob, then builds the server's answer by hand.
 * It writes the relation's fields into a list sink, decodes them back into a Relation and wraps it
 * in a keyed list beside an empty invitation list. MergeCallback's doDone must then leave one
 * friend entry and drop bob's pending invitation.
 */
package com.elvovex.lib.bond.cache;

import static org.junit.Assert.assertEquals;

import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.boot.plaf.impl.ClockPlatform;
import com.elvovex.lib.codec.stream.ListSink;
import com.elvovex.lib.codec.stream.ListValueReader;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.relation.Invitation;
import com.elvovex.lib.relation.Relation;
import com.elvovex.lib.relation.RelationType;
import com.elvovex.lib.relation.UserLink;
import com.elvovex.lib.relation.UserPair;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.time.Time;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class MergeCallbackTest {

	@Test
	public void aNewFriendDropsHisPendingInvitation() throws Exception {
		// Installed first because ids are time based and need a platform before any is made.
		ClockPlatform.install();
		Member anna = Member.createWithId(UserType.PEER, 1L);
		Member bob = Member.createWithId(UserType.PEER, 2L);
		FriendCache cache = new FriendCache(null, anna);
		cache.addedFriends.put(bob, new Invitation(new UserLink(anna, bob)));
		// the server's answer: bob's relation to anna, now a friendship
		ListSink sink = new ListSink(new ArrayList());
		Writer out = new Writer(sink);
		out.writeBoolean(true);
		out.writeInt(1);
		out.writeCount(1);
		UserPair.serializer.writeNullable(out, new UserPair(anna, bob));
		RelationType.serializer.writeNullable(out, RelationType.ADDED_FRIEND);
		out.writeString("");
		out.writeString("");
		Time.serializer.writeNullable(out, null);
		// The marker closes the relation; decoding then reads the written values back in the same
		// order.
		out.writeMarker();
		// Decoding the written values, instead of constructing the object directly, builds the
		// relation the same way a read from the wire would.
		Relation friend = (Relation) Relation.serializer.readNullable(new SerialDecoder(new ListValueReader(sink)));
		SettableValueHolder added = new SettableValueHolder();
		added.value = new KeyedList(Arrays.asList(friend));
		SettableValueHolder invitations = new SettableValueHolder();
		invitations.value = new KeyedList(new ArrayList());

		// Runs the merge directly, without any task driving it.
		new MergeCallback(cache, added, invitations).doDone();

		assertEquals(1, cache.entries.size());
		assertEquals(0, cache.addedFriends.size());
	}
}
