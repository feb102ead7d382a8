/*
 * Checks that MemberPair's serializer writes a pair of members and reads it back equal, and that a
 * pair's equality depends on which member comes first.
 */
package com.elvovex.lib.account.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.elvovex.lib.suid.Suid;

import com.elvovex.lib.boot.plaf.impl.ClockPlatform;
import org.junit.BeforeClass;
import org.junit.Test;

public class MemberPairSerializerTest {

	@BeforeClass
	public static void installClock() {
		ClockPlatform.install();
	}

	@Test
	public void roundTripKeepsBothMembersInOrder() throws Exception {
		Member first = new Member(new Suid(1414800000000L << 8, 17L));
		Member second = new Member(new Suid(1415388600000L << 8, 42L));

		MemberPair pair = new MemberPair(first, second);
		MemberPair copy = (MemberPair) MemberPair.serializer.deserialize(MemberPair.serializer.serialize(pair));

		assertEquals(pair, copy);
		// Equality is ordered: the same two members swapped make a different pair, so a round trip
		// that swapped them would fail here.
		assertNotEquals(new MemberPair(second, first), copy);
	}

}
