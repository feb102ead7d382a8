/*
 * Holds a source rank, a destination member and a timestamp. Its key is a new PlacementView of
 * source and destination, so the timestamp plays no part in the key.
 */
package com.elvovex.lib.calendar;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.account.access.Member;

/**
 * A placement of a source for a destination, with a timestamp.
 */
public final class Placement implements Keyed {

	public static final ObjectSerializer serializer = new PlacementSerializer();

	/**
	 * Left at 0 by the constructor; PlacementSerializer sets it when reading.
	 */
	long timestamp;
	Rank source;
	Member destination;
	
	@Override
	public Key getKey() {
		return createView();
	}
	
	public Placement(Rank source, Member destination) {
		this.source = source;
		this.destination = destination;
	}
	
	public PlacementView createView() {
		return new PlacementView(source, destination);
	}
	
	public Rank getSource() {
		return source;
	}
	
	public Member getDestination() {
		return destination;
	}
	
	public long getTimestamp() {
		return timestamp;
	}

}
