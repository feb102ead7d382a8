/*
 * Tags a pair of members by wrapping both in a ComparablePair, and holds a shared serializer for
 * writing and reading such tags.
 */
package com.elvovex.lib.account.access;

import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.node.link.Tag;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Member pair tag.
 */
public final class MemberPair extends Tag {
	
    public static final ObjectSerializer serializer = new MemberPairSerializer();
    					
	public MemberPair(Member user1, Member user2) {
		super(new ComparablePair(user1, user2));
	}

}
