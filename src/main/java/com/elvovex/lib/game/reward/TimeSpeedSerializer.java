/*
 * Stores a TimeSpeed as its ordinal in one byte after a version count, and reads it back by
 * indexing the cached array from TimeSpeed.all(), so reordering the enum constants changes what
 * stored bytes mean.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Provides an object serializer for {@link TimeSpeed}.
 */
final class TimeSpeedSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		TimeSpeed type = (TimeSpeed) object;
		writeSpeed(out, type);
	}
	
	@Override
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readSpeed(in, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeSpeed(Writer out, TimeSpeed speed) {
		// write version
		int version = 1;
		out.writeCount(version);
		
		// type
		out.writeByte((byte) speed.ordinal());
	}
	
	protected TimeSpeed readSpeed(SerialDecoder in, int version) throws TaskException {
		// A byte outside 0..3 throws ArrayIndexOutOfBoundsException.
		return TimeSpeed.all()[in.readByte()];
	}

}
