/*
 * Stores a StepState as its ordinal in one byte after a version count, and reads it back by
 * indexing the cached array from StepState.all(), so reordering the enum constants changes what
 * stored bytes mean.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Provides an object serializer for {@link StepState}.
 */
final class StepStateSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		StepState state = (StepState) object;
		writeState(out, state);
	}
	
	@Override
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readState(in, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeState(Writer out, StepState state) {
		// write version
		int version = 1;
		out.writeCount(version);
		
		// type
		out.writeByte((byte) state.ordinal());
	}
	
	protected StepState readState(SerialDecoder in, int version) throws TaskException {
		// A byte outside 0..2 throws ArrayIndexOutOfBoundsException.
		return StepState.all()[in.readByte()];
	}

}
