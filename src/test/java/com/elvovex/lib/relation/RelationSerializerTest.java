/*
 * Copies relations between two members through the relation serializer and compares the fields.
 * The first test fills every field and expects each one back, with the type as the same enum
 * constant and the link as an equal time. The second leaves type and link unset and expects both
 * to be null in the copy. The clock platform is installed before the tests.
 */
package com.elvovex.lib.relation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.boot.plaf.impl.ClockPlatform;
import org.junit.BeforeClass;
import org.junit.Test;

public class RelationSerializerTest {

	@BeforeClass
	public static void installClock() {
		ClockPlatform.install();
	}

	@Test
	public void relationSurvivesTheWireCodec() {
		Member holder = Member.createWithId(UserType.PEER, 5L);
		Member friend = Member.createWithId(UserType.CLAN, 9L);
		// The pair holds the holder first and the friend second; on the copy, getUser returns the
		// friend.
		Relation relation = new Relation(new UserPair(holder, friend));
		relation.type = RelationType.BLOCK;
		relation.text = "spam";
		relation.note = "since May";
		relation.link = new Time(123456789L);

		Relation copy = (Relation) Relation.serializer.copy(relation);

		assertEquals(relation.getPair(), copy.getPair());
		assertEquals(friend, copy.getUser());
		assertSame(RelationType.BLOCK, copy.getType());
		assertEquals("spam", copy.text);
		assertEquals("since May", copy.note);
		// The times are compared with isSame instead of by reference.
		assertTrue(copy.getLink().isSame(relation.getLink()));
	}

	@Test
	public void missingTypeAndLinkStayMissing() {
		Relation relation = new Relation(new UserPair(Member.createWithId(UserType.PEER, 1L), Member.createWithId(UserType.PEER, 2L)));
		// Text and note are empty strings, not null; only type and link are left unset here.
		relation.text = "";
		relation.note = "";

		Relation copy = (Relation) Relation.serializer.copy(relation);

		assertNull(copy.getType());
		assertNull(copy.getLink());
	}

}
