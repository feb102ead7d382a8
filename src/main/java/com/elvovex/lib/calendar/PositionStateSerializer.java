/*
 * Serializes a PositionState as a version count followed by its rank, member and detail, each
 * written as nullable. It reads them back in the same order to rebuild the state.
 */
package com.elvovex.lib.calendar;

import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.account.access.Member;

final class PositionStateSerializer extends ObjectSerializer {
	
	protected void writeBody(Writer w, Object o) {
		writeState(w, (PositionState)o);
	}

	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readState(in, version);
	}
	
	protected int typeTag() {
		return 1;
	}

	/**
	 * Writes a count of 1, then key, value and detail. readState must consume the fields in
	 * exactly this order.
	 */
	protected void writeState(Writer w, PositionState state) {
		// current version is 1
		w.writeCount(1);

		// write data itself
		Rank.serializer.writeNullable(w, state.key);
		Member.serializer.writeNullable(w, state.value);
		Reading.serializer.writeNullable(w, state.detail);
	}
	
	protected PositionState readState(SerialDecoder in, int version) throws TaskException {
		// The rank is read before the member because arguments are evaluated left to right.
		PositionState state = new PositionState((Rank)Rank.serializer.readNullable(in), (Member)Member.serializer.readNullable(in));
		// The detail is set after construction because the constructor does not take it. It may be
		// null if null was written.
		state.detail = (Reading)Reading.serializer.readNullable(in);
		return state;
	}
	
}
