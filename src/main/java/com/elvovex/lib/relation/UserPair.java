package com.elvovex.lib.relation;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.node.link.Tag;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.a.task.ObjectSerializer;

public final class UserPair extends Tag {

	public static final ObjectSerializer serializer = new UserPairSerializer();
	
	/**
	 * Order matters: user2 is what getSecondUser returns.
	 */
	public UserPair(Member user1, Member user2) {
		super(new ComparablePair<Member, Member>(user1, user2));
	}
	
	/**
	 * 
	 * @return the second user of the pair.
	 */
	public Member getSecondUser() {
		return ((ComparablePair<Member, Member>)getValue()).getSecond();
	}
	
}
