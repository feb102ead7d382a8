/*
 * Serializes a PositionSnapshot as a version count followed by its rank and its member, each
 * written as nullable. It rebuilds a snapshot by reading those two values back in the same order.
 */
package com.elvovex.lib.calendar;

import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.account.access.Member;

final class PositionSnapshotSerializer extends ObjectSerializer {

	protected void writeBody(Writer w, Object o) {
		// The cast throws ClassCastException if anything other than a PositionSnapshot is passed
		// in.
		writeSnapshot(w, (PositionSnapshot)o);
	}

	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readSnapshot(in, version);
	}
	
	protected int typeTag() {
		return 1;
	}

	/**
	 * The layout is a count of 1, then the rank, then the member. The reader depends on this
	 * order.
	 */
	protected void writeSnapshot(Writer w, PositionSnapshot snapshot) {
		// current version is 1
		w.writeCount(1);

		// write data itself
		Rank.serializer.writeNullable(w, ((ComparablePair<Rank, Member>)snapshot.getPair()).getFirst());
		Member.serializer.writeNullable(w, ((ComparablePair<Rank, Member>)snapshot.getPair()).getSecond());
	}
	
	protected PositionSnapshot readSnapshot(SerialDecoder in, int version) throws TaskException {
		// The version argument is not consulted. Java evaluates arguments left to right, so the
		// rank is read before the member, matching writeSnapshot.
		return new PositionSnapshot((Rank)Rank.serializer.readNullable(in), (Member)Member.serializer.readNullable(in));
	}
	
}
