/*
 * Relation between two accounts, keyed by its AccountPair, with a text and two time values;
 * getFirst and getSecond unwrap the pair's members.
 */
package com.elvovex.lib.account.access;

import com.elvovex.lib.time.Time;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.a.task.ObjectSerializer;

@SuppressWarnings("serial")
public final class AccountRelation implements Keyed {

	public static final ObjectSerializer SERIALIZER = new AccountRelationSerializer();

	public Key getKey() {
		return getPair();
	}

	AccountPair pair; // not to be changed
	String text;
	Time data;
	Time extra;
	
	/**
	 * Sets only the pair; text and both times stay null until assigned, for instance by
	 * readRelation.
	 */
	public AccountRelation(AccountPair pair) {
		this.pair = pair;
	}

	public AccountPair getPair() {
		return pair;
	}
	
	public Member getFirst() {
		return ((ComparablePair<Member, Member>)pair.getPair()).getFirst();
	}

	public Member getSecond() {
		return ((ComparablePair<Member, Member>)pair.getPair()).getSecond();
	}
	
	public Time getExtra() {
		return extra;
	}

}
