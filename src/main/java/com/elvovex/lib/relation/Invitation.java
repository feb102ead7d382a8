/*
 * Holds an invitation keyed by its user link, with an accepted flag and a time; the fields are
 * package-private so InvitationSerializer in this package sets and reads them directly.
 */
package com.elvovex.lib.relation;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.time.Time;

public final class Invitation implements Keyed {

	public static final ObjectSerializer serializer = new InvitationSerializer();
	
	/**
	 * The key is the UserLink object itself, the same one getPair returns.
	 */
	@Override
	public Key getKey() {
		return getPair();
	}
	
	/**
	 * Only pair is set by the constructor, so accepted starts false and link starts null.
	 */
	boolean accepted;
	Time link;
	UserLink pair;
	
	public Invitation(UserLink pair) {
		this.pair = pair;
	}
	
	public UserLink getPair() {
		return pair;
	}

	public Member getUser() {
		// the second user of the link
		return pair.getSecondUser();
	}
	
	public boolean isAccepted() {
		return accepted;
	}

	public Time getLink() {
		return link;
	}
	
}
