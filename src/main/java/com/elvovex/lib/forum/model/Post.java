/*
 * A post keyed by its Membership, whose pair gives the forum and the member; only PostSerializer,
 * within the package, sets locked, pinned and author.
 */
package com.elvovex.lib.forum.model;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.time.Time;

public final class Post implements Keyed {

	@Override
	public Key getKey() {
		return getHolder();
	}

	public static final ObjectSerializer SERIALIZER = new PostSerializer();

	public Post(Membership membership) {
		this.membership = membership;
	}

    Membership membership;
    boolean locked;
    boolean pinned;
    Time author;
	
	public Membership getHolder() {
		return membership;
	}	

	public Forum getForum() {
		// Reads the first element of the membership's pair; throws NullPointerException if the
		// post was built with a null membership.
		return (Forum)((ComparablePair)membership.getValue()).getFirst();
	}
	
	public Member getUser() {
		return (Member)((ComparablePair)membership.getValue()).getSecond();
	}	
	
	public boolean isLocked() {
		return locked;
	}
	
	public boolean isPinned() {
		return pinned;
	}

}
