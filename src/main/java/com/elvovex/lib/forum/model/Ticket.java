/*
 * A tag whose value is the pair (category, member); Statistics uses it as its key and reads both
 * elements back out.
 */
package com.elvovex.lib.forum.model;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.node.link.Tag;
import com.elvovex.lib.a.task.ObjectSerializer;

public final class Ticket extends Tag {

	public static final ObjectSerializer SERIALIZER = new TicketSerializer();
	
	public Ticket(Category category, Member user) {
		super(new ComparablePair(category, user));
	}

}
