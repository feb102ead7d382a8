/*
 * Tag whose value is an ordered ComparablePair of two members; AccountPairSerializer writes it and
 * rebuilds it first member first.
 */
package com.elvovex.lib.account.access;

import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.node.link.Tag;
import com.elvovex.lib.a.task.ObjectSerializer;

@SuppressWarnings("serial")
public final class AccountPair extends Tag {

	public static final ObjectSerializer SERIALIZER = new AccountPairSerializer();

	public AccountPair(Member first, Member second) {
		super(new ComparablePair<Member, Member>(first, second));
	}
	
}
