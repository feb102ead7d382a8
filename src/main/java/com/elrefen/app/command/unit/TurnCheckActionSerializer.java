/*
 * Encodes TurnCheckAction, which has no fields: writing emits only the version number, and reading
 * builds a fresh instance without consuming anything else.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class TurnCheckActionSerializer extends ObjectSerializer {
	private static final int EX_VERSION = 1;

	@Override
	protected void writeBody(Writer writer, Object object) {
		writeTurnCheck(writer, ((TurnCheckAction) object));
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) {
		return readTurnCheck(reader, version);
	}

	@Override
	protected int typeTag() {
		return EX_VERSION;
	}

	protected void writeTurnCheck(Writer writer, TurnCheckAction object) {
		int version = EX_VERSION;
		writer.writeCount(version);
	}

	/**
	 * Nothing is read here, so the written version number is the action's entire encoding.
	 */
	protected TurnCheckAction readTurnCheck(SerialDecoder reader, int version) {
		TurnCheckAction object = new TurnCheckAction();

		return object;
	}
}
