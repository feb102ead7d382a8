/*
 * Writes a Division as a version count, a one-character tag for its concrete class ('M' or 'I'),
 * and then the body written by that class's own serializer. On read, the tag selects which
 * serializer decodes the rest. writeBody and readBody are the ObjectSerializer hooks, and they
 * only cast and forward to write and read.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class DivisionSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object item) {
		write(writer, (Division) item);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return read(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	/**
	 * The tag must come before the body because read switches on it before it decodes anything
	 * else.
	 */
	protected void write(Writer writer, Division item) {
		// (v1) properties
		writer.writeCount(1); // VERSION
		if (item instanceof TurnLimitedMatch) {
			writer.writeChar('M');
			TurnLimitedMatch.serializer.writeNullable(writer, (TurnLimitedMatch) item);
		} else if (item instanceof InfiniteMatch) {
			writer.writeChar('I');
			InfiniteMatch.serializer.writeNullable(writer, (InfiniteMatch) item);
		} else {
			// Each new Division subclass needs a branch here and a matching case in read, or it
			// fails in both directions.
			throw new RuntimeException("Class not serializable: " + item);
		}
	}

	protected Division read(SerialDecoder decoder, int version) throws TaskException {
		Division item;
		// (v1) properties
		char code = decoder.readChar();
		switch (code) {
			case 'M': {
				item = (Division) TurnLimitedMatch.serializer.readNullable(decoder);
				break;
			}
			case 'I': {
				item = (Division) InfiniteMatch.serializer.readNullable(decoder);
				break;
			}
			// An unknown tag throws rather than falling back, unlike StageSerializer, which
			// substitutes an UnknownStage.
			default: {
				throw new RuntimeException("Class not implemented: " + code);
			}
		}
		return item;
	}
}
