/*
 * Stores a StageType as just its code character. On read, it maps the code back to the shared
 * constant (Tournament.TYPE or League.TYPE) instead of building a new object, so decoded types are
 * the same instances the rest of the code holds.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class StageTypeSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object item) {
		write(writer, (StageType) item);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return read(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void write(Writer writer, StageType item) {
		// (v1) properties
		writer.writeCount(1); // VERSION
		// The code is the whole stored form; the type's name and flags come from the class the
		// code maps to.
		writer.writeChar(item.getCode());
	}

	protected StageType read(SerialDecoder decoder, int version) throws TaskException {
		// (v1) properties
		char code = decoder.readChar();
		StageType type;
		switch (code) {
			case 'T': {
				type = Tournament.TYPE;
				break;
			}
			case 'G': {
				type = League.TYPE;
				break;
			}
			// Any other code, including 'U' itself, falls back to UnknownStage.UNKNOWN with a
			// warning instead of failing.
			default: {
				Log2.warn("Version not up-do-date; using dummy for " + code);
				type = UnknownStage.UNKNOWN;
				break;
			}
		}
		return type;
	}
}
