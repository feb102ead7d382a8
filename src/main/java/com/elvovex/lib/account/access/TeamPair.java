/*
 * Tag holding an ordered ComparablePair of a team member and a user member; TeamPairSerializer
 * writes it and rebuilds it first member first.
 */
package com.elvovex.lib.account.access;

import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.node.link.Tag;
import com.elvovex.lib.a.task.ObjectSerializer;

@SuppressWarnings("serial")
public final class TeamPair extends Tag {

	public static final ObjectSerializer SERIALIZER = new TeamPairSerializer();

	public TeamPair(Member first, Member second) {
		super(new ComparablePair<Member, Member>(first, second));
	}
	
}
