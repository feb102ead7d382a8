/*
 * Pairs a long turn with a Member, set only through the package-private constructor and stored by
 * TimedEntrySerializer.
 */
package com.elvovex.lib.match.type.state;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.account.access.Member;

public final class TimedEntry {

	public static final ObjectSerializer serializer = new TimedEntrySerializer();
	
	TimedEntry(long turn, Member match) {
		this.turn = turn;
		this.match = match;
	}

	long turn;
	
	Member match;
	
}
