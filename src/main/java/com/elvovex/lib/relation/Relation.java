/*
 * Holds a relation between two users, keyed by its user pair, with a type, a text, a note and a
 * time; the fields are package-private so RelationSerializer sets them directly.
 */
package com.elvovex.lib.relation;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.time.Time;

public final class Relation implements Keyed {

	public static final ObjectSerializer serializer = new RelationSerializer();
	
	@Override
	public Key getKey() {
		return getPair();
	}
	
	/**
	 * Only pair is set by the constructor, so type, text, note and link stay null until assigned.
	 */
	RelationType type; 
	String text;
	String note;
	Time link;
	UserPair pair;
	
	public Relation(UserPair pair) {
		this.pair = pair;
	}
	
	public UserPair getPair() {
		return pair;
	}

	public Member getUser() {
		// the second user of the pair
		return pair.getSecondUser();
	}

	/** Same as getUser. */
	public Member getMember() {
		return getUser();
	}
	
	public RelationType getType() {
		return type;
	}

	public Time getLink() {
		return link;
	}
	
}
