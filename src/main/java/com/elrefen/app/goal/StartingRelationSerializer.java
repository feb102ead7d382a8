/*
 * Writes a StartingRelation as a version count followed by its ordinal in one byte, and reads it
 * back by indexing getAll.
 */
package com.elrefen.app.goal;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class StartingRelationSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer enc, Object obj) {
		writeRelation(enc, (StartingRelation) obj);
	}

	@Override
	protected Object readBody(SerialDecoder dec, int version) throws TaskException {
		return readRelation(dec, version);
	}

	@Override
	protected int typeTag() { return 1; }

	protected void writeRelation(Writer enc, StartingRelation o) {
		final int schemaVersion = 1;
		enc.writeCount(schemaVersion);
		// The ordinals 0 to 7 of the current constants fit in one byte.
		enc.writeByte((byte) o.ordinal());
	}

	protected StartingRelation readRelation(SerialDecoder dec, int version) throws TaskException {
		int index = dec.readByte();
		StartingRelation[] all = StartingRelation.getAll();
		// An index outside the constants' range, such as 8 with eight constants, raises
		// IllegalArgumentException instead of an array index error.
		if (index < 0 || index >= all.length) {
			throw new IllegalArgumentException("Unknown starting relation: " + index);
		}
		return all[index];
	}
}
