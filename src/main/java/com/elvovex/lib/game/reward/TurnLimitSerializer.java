/*
 * Writes a TurnLimit as a version count followed by its count as a long, and reads that long back
 * into a new TurnLimit, so an unlimited limit round-trips as Long.MAX_VALUE.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Provides an object serializer for {@link TurnLimit}.
 */
final class TurnLimitSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		TurnLimit limit = (TurnLimit) object;
		writeLimit(out, limit);
	}
	
	@Override
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readLimit(in, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeLimit(Writer out, TurnLimit limit) {
		// write version
		int version = 1;
		out.writeCount(version);
		
		// limit
		out.writeLong(limit.count);
	}
	
	protected TurnLimit readLimit(SerialDecoder in, int version) throws TaskException {
		// Uses the constructor rather than of, so a stored count of 0 or less is accepted as read.
		return new TurnLimit(in.readLong());
	}

}
