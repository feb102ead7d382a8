/*
 * A link entity identified by a Suid; its id is the link's value, read and set through getId and
 * setId, while SERIALIZER stores only the Suid.
 */
package com.elvovex.lib.forum.model;

import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.node.link.LinkImpl;
import com.elvovex.lib.a.task.ObjectSerializer;

public final class Forum extends LinkImpl {

	public static final ObjectSerializer SERIALIZER = new ForumSerializer();
	
	public Forum() {
		super(null);
	}
	
	public Forum(Suid suid) {
		super(suid);
	}

	/** The forum's id, its key value. */
	public Suid getId() {
		// Throws ClassCastException if the value held is not a Suid.
		return (Suid) getValue();
	}

	/** Same as setValue(id). */
	public void setId(Suid id) {
		setValue(id);
	}
	
}
