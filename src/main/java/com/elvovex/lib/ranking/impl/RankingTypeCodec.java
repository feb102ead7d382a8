/*
 * Writes a ranking type as a version count of 1 followed by its ordinal in one byte. Reads it back
 * by indexing the cached values with that byte.
 */
package com.elvovex.lib.ranking.impl;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class RankingTypeCodec extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		RankingType type = (RankingType)object;
		writeType(writer, type);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return readType(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void writeType(Writer writer, RankingType type) {
		writer.writeCount(1);	// version
		writer.writeByte((byte)type.ordinal());
	}

	protected RankingType readType(SerialDecoder decoder, int version) throws TaskException {
		// A byte other than 0 or 1 makes the index throw ArrayIndexOutOfBoundsException.
		return RankingType.getValues()[decoder.readByte()];
	}

}
