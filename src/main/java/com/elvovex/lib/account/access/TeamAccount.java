/*
 * Membership of a user in a team, keyed by the TeamPair of both members, with a mutable role, a
 * time and a copy of that time. create checks the member types before building one, and
 * TeamAccountSerializer restores every field on read.
 */
package com.elvovex.lib.account.access;

import com.elvovex.lib.time.Time;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.auth.key.Role;

@SuppressWarnings("serial")
public final class TeamAccount implements Keyed {

	public static final ObjectSerializer SERIALIZER = new TeamAccountSerializer();

	public Key getKey() {
		return getPair();
	}

	TeamPair pair; // not to be changed
	Role settings; // mutable (relationships can change)
	Time data;
	Time dataCopy;
	
	public TeamAccount(TeamPair pair) {
		this.pair = pair;
	}

	public static TeamAccount create(Member team, Member user, Role settings, Time data) {
		// Rejects a first member that is not a team or a second member that is one; a null member
		// fails with a NullPointerException on getType.
		if (!team.getType().isTeam()) throw new RuntimeException("Team not of type team.");
		if (user.getType().isTeam()) throw new RuntimeException("User is of type team.");
		
		TeamAccount created = new TeamAccount(new TeamPair(team, user));
		created.settings = settings;
		created.data = data;
		// dataCopy is a separate copy made through the time serializer, not a second reference to
		// data.
		created.dataCopy = (Time)Time.SERIALIZER.copy(created.data);
		return created;
	}
	
	public TeamPair getPair() {
		return pair;
	}
	
	public Member getFirst() {
		return ((ComparablePair<Member, Member>)pair.getPair()).getFirst();
	}

	/** The team (group) of the pair, as getFirst. */
	public Member getGroup() {
		return getFirst();
	}

	public Member getSecond() {
		return ((ComparablePair<Member, Member>)pair.getPair()).getSecond();
	}
	
	public Role getSettings() {
		return settings;
	}

	public void setSettings(Role settings) {
		this.settings = settings;
	}
	
	public Time getDataCopy() {
		return dataCopy;
	}

}
