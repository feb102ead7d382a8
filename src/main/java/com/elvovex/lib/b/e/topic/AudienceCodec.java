/*
 * Writes an Audience as version count 1 plus its ordinal in one byte, and reads it back by
 * indexing Audience.all() with that byte.
 */
package com.elvovex.lib.b.e.topic;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * AudienceCodec
 * versions:
 *   1: ordinal
 */
final class AudienceCodec extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object o) {
		writeAudience(writer, (Audience)o);
	}
	
	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return readAudience(reader, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeAudience(Writer writer, Audience audience) {
		// version
		writer.writeCount(1);
		
		// ordinal
		writer.writeByte((byte)audience.ordinal());
	}

	protected Audience readAudience(SerialDecoder reader, int version) throws TaskException {
		// A byte outside 0 to 3 throws ArrayIndexOutOfBoundsException.
		return Audience.all()[reader.readByte()];
	}
	
}
