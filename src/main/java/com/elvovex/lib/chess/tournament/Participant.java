/*
 * Named entity identified by an optional Suid; the no-argument constructor passes null, and
 * ParticipantCodec round-trips only that Suid.
 */
package com.elvovex.lib.chess.tournament;

import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.node.link.NamedImpl;
import com.elvovex.lib.a.task.ObjectSerializer;

public final class Participant extends NamedImpl {

	public static final ObjectSerializer CODEC = new ParticipantCodec();
	
	public Participant() {
		this(null);
	}
	
	public Participant(Suid suid) {
		super(suid);
	}

}
