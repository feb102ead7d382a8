/*
 * Stores a kind as its ordinal in a single byte after a count of 1. The read turns a byte back
 * into a kind by indexing the constants array.
 */
package com.elvovex.lib.award;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class KindSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer dest, Object item) {
		// delegate to instance:
		write(dest, (Kind)item);
	}
	
	@Override
	protected Object readBody(SerialDecoder source, int version) throws TaskException {
		// delegate to instance:
		return read(source, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void write(Writer dest, Kind kind) {
		dest.writeCount(1);
		// With four constants the ordinal always fits in a byte, but reordering the Kind constants
		// changes what stored bytes mean.
		dest.writeByte((byte)kind.ordinal());
	}

	protected Kind read(SerialDecoder source, int version) throws TaskException {
		 // A byte outside 0 to 3, including a negative one, makes the array lookup throw an
		 // ArrayIndexOutOfBoundsException.
		 return Kind.getConstants()[source.readByte()];
	}

}
