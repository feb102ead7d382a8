/*
 * Writes an AiDifficulty as a field count of one followed by its ordinal as a single byte, and
 * reads it back by indexing AiDifficulty.getValues() with that byte, whatever the version.
 */
package com.elvovex.lib.players;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class AiDifficultySerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object obj) {
		write(writer, (AiDifficulty) obj);
	}
	
	protected void write(Writer writer, AiDifficulty object) {
		writer.writeCount(1);// field count
		// The stored byte is the declaration position, so reordering or inserting constants
		// changes which difficulty saved bytes decode to.
		writer.writeByte((byte) object.ordinal());
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return read(reader, version);
	}
	
	protected AiDifficulty read(SerialDecoder reader, int version) throws TaskException {
		return AiDifficulty.getValues()[reader.readByte()];
	}

	@Override
	protected int typeTag() {
		return 1;
	}
}
