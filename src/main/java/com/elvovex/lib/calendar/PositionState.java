/*
 * Holds a rank, a member and a Reading detail. It turns the rank and member pair into a
 * PositionRecord that serves as its key, and PositionStateSerializer stores all three fields.
 */
package com.elvovex.lib.calendar;

import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.account.access.Member;

public final class PositionState implements Keyed {

	public static final ObjectSerializer serializer = new PositionStateSerializer();
	
	/**
	 * Builds a new PositionRecord from the current rank and member on every call.
	 */
	@Override
	public Key getKey() { return toRecord(); }

	Rank key;
	Member value;
	/**
	 * Stays null when built with the constructor. Only create and PositionStateSerializer assign
	 * it.
	 */
	Reading detail;

	public PositionState(Rank key, Member value) {
		this.key = key;
		this.value = value;
	}
	
	/**
	 * Unlike the constructor, this also gives the state a fresh Reading.
	 */
	public static PositionState create(Rank key, Member value) {
		PositionState result = new PositionState(key, value);
		result.detail = Reading.create();
		return result;
	}

	public PositionRecord toRecord() { return new PositionRecord(key, value); }
	public Rank getRank() { return key; }
	public Rank getRankKey() { return getRank(); }
	public Member getValue() { return value; }
	public Reading getDetail() { return detail; }
	
}
