/*
 * Stores a TurnMode as its ordinal in a single byte and reads it back by indexing the cached
 * values array. The order of the enum constants is therefore part of the stored format: WEGO is 0
 * and REAL is 3.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class TurnModeSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object item) {
		write(writer, (TurnMode) item);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return read(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void write(Writer writer, TurnMode item) {
		// (v1) properties
		writer.writeCount(1); // VERSION
		writer.writeByte((byte) item.ordinal());
	}

	protected TurnMode read(SerialDecoder decoder, int version) throws TaskException {
		// (v1) properties
		byte ordinal = decoder.readByte();
		// A byte outside 0..3 throws ArrayIndexOutOfBoundsException, and reordering or inserting
		// constants changes what stored bytes decode to.
		return TurnMode.getValues()[ordinal];
	}
}
