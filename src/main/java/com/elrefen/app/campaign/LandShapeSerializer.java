/*
 * Saves a land shape as a count of 1 and its ordinal as one byte, then reads it back by indexing
 * the cached constants.
 */
package com.elrefen.app.campaign;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class LandShapeSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object obj) {
		write(writer, (LandShape)obj);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return read(reader, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void write(Writer writer, LandShape obj) {
		writer.writeCount(1);
		// One signed byte holds ordinals up to 127.
		writer.writeByte((byte)obj.ordinal());
	}
	
	protected LandShape read(SerialDecoder reader, int version) throws TaskException {
		// A stored byte past the last constant makes the array lookup throw
		// ArrayIndexOutOfBoundsException.
		return LandShape.allValues()[reader.readByte()];
	}
	
}
