/*
 * Key of a discussion that stores forum and user as the first and second element of a
 * ComparablePair tag value; the getters cast them back in that order, and getDefaultUser returns
 * the same user as getUser.
 */
package com.elvovex.lib.b.e.topic;

import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.node.link.Tag;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.account.access.Member;

public final class DiscussionKey extends Tag {

	public static final ObjectSerializer SERIALIZER = new DiscussionKeySerializer();

	public DiscussionKey(AudienceId forum, Member user) {
		super(new ComparablePair(forum, user));
	}

	public AudienceId getForum() {
		return (AudienceId)((ComparablePair)getValue()).getFirst();
	}

	public Member getUser() {
		return (Member)((ComparablePair)getValue()).getSecond();
	}

	public Member getDefaultUser() {
		return getUser();
	}

}
