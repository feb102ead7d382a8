/*
 * Writes a TurnLimitedMatch as a run of counts around its latestJoiningTurn long, and rebuilds it
 * from the version the base class passes to read.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class TurnLimitedMatchSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		write(out, (TurnLimitedMatch)object);
	}
	
	@Override
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return read(in, version);
	}
	
	@Override
	protected int typeTag() {
		return 2;
	}
	
	protected void write(Writer out, TurnLimitedMatch value) {
		// write version
		out.writeCount(1);
		
		out.writeCount(2);
		
		// latest joining turn
		out.writeLong(value.latestJoiningTurn);
		
		out.writeCount(1);
	}
	
	protected TurnLimitedMatch read(SerialDecoder in, int version) throws TaskException {
		// read value
		TurnLimitedMatch result = new TurnLimitedMatch();
		
		// Only version 2 or later carries the long; for version 1 the field falls back to
		// Long.MAX_VALUE, which isUnlimited treats as no joining limit.
		if (version >= 2) {
			// latest joining turn
			result.latestJoiningTurn = in.readLong();
		} else {
			// default to allow joins on any turn
			result.latestJoiningTurn = Long.MAX_VALUE;
		}
		
		return result;
	}

}
