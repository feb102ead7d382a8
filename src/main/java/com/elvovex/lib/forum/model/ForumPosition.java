/*
 * A tag whose value is a ComparablePair; getForum returns the pair's second element as a Suid.
 */
package com.elvovex.lib.forum.model;

import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.node.link.Tag;
import com.elvovex.lib.a.task.ObjectSerializer;

public final class ForumPosition extends Tag {

	public static final ObjectSerializer SERIALIZER = new ForumPositionSerializer();
	
	public ForumPosition(ComparablePair forum) {
		super(forum);
	}
	
	public Suid getForum() {
		// Returns the second element, not the first, so with ForumThread's (forum, user) pair this
		// yields the user.
		return (Suid)((ComparablePair)getValue()).getSecond();
	}
	
}
