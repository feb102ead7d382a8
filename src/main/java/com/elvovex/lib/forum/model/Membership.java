/*
 * A tag whose value is the pair (forum, member); Post reads the first element as a Forum and the
 * second as a Member.
 */
package com.elvovex.lib.forum.model;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.node.link.Tag;
import com.elvovex.lib.a.task.ObjectSerializer;

public final class Membership extends Tag {

	public static final ObjectSerializer SERIALIZER = new MembershipSerializer();
	
	public Membership(Forum forum, Member user) {
		super(new ComparablePair(forum, user));
	}

}
