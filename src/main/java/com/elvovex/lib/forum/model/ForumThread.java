/*
 * Ties a forum and a user into a ForumPosition that serves as the key, and holds untyped data
 * beside it; the position is fixed at construction.
 */
package com.elvovex.lib.forum.model;

import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.Suid;

public final class ForumThread implements Keyed {

	@Override
	public Key getKey() {
		return getPosition();
	}
	
	public ForumThread(Forum forum, Suid user) {
		// Builds the pair as (forum, user), so getUser, which reads the position's second element,
		// returns the user.
		this(new ForumPosition(new ComparablePair(forum, user)));
	}

	private ForumPosition position;
	private Object data;

	private ForumThread(ForumPosition position) {
		this.position = position;
	}
	
	public ForumPosition getPosition() {
		return position;
	}
	
	public Suid getUser() {
		return position.getForum();
	}
	
	public Object getData() {
		return data;
	}
	
	public void setData(Object data) {
		this.data = data;
	}
	
}
