package com.elvovex.lib.relation;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.node.link.Tag;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Link (aka connection) between two users.
 */
public final class UserLink extends Tag {

	public static final ObjectSerializer serializer = new UserLinkSerializer();
	
	/**
	 * user2 is the one getSecondUser returns.
	 */
	public UserLink(Member user1, Member user2) {
		super(new ComparablePair<Member, Member>(user1, user2));
	}
	
	/**
	 * 
	 * @return the second user of the link.
	 */
	public Member getSecondUser() {
		return ((ComparablePair<Member, Member>)getValue()).getSecond();
	}
	
}
