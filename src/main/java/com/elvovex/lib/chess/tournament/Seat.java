/*
 * Tag whose value is a ComparablePair of a Participant and a Member; SeatCodec takes the pair
 * apart to write each half.
 */
package com.elvovex.lib.chess.tournament;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.node.link.Tag;
import com.elvovex.lib.a.task.ObjectSerializer;

public final class Seat extends Tag {

	public static final ObjectSerializer CODEC = new SeatCodec();
	
	public Seat(Participant participant, Member user) {
		super(new ComparablePair(participant, user));
	}
	
}
