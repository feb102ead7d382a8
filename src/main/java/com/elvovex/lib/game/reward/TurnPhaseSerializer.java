/*
 * Stores a TurnPhase as its ordinal in one byte after a version count, and reads it back by
 * indexing the cached array from TurnPhase.all(), so reordering the enum constants changes what
 * stored bytes mean.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Provides an object serializer for {@link TurnPhase}.
 */
final class TurnPhaseSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		TurnPhase phase = (TurnPhase) object;
		writePhase(out, phase);
	}
	
	@Override
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readPhase(in, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writePhase(Writer out, TurnPhase phase) {
		// write version
		int version = 1;
		out.writeCount(version);
		
		// type
		out.writeByte((byte) phase.ordinal());
	}
	
	protected TurnPhase readPhase(SerialDecoder in, int version) throws TaskException {
		// A byte outside 0..2 throws ArrayIndexOutOfBoundsException.
		return TurnPhase.all()[in.readByte()];
	}

}
