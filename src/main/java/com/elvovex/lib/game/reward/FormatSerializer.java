/*
 * Tags a Format with 'm' for MatchType or 'c' for StageType and delegates the rest to that type's
 * own serializer, in the same way as DivisionSerializer. Any other Format subclass throws on
 * write, and any other tag throws on read.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class FormatSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object item) {
		write(writer, (Format) item);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return read(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void write(Writer writer, Format item) {
		// (v1) properties
		writer.writeCount(1); // VERSION
		// The tag chars written here must stay in step with the cases in read; 'c' pairs with
		// StageType and 'm' with MatchType.
		if (item instanceof MatchType) {
			writer.writeChar('m');
			MatchType.serializer.writeNullable(writer, (MatchType) item);
		} else if (item instanceof StageType) {
			writer.writeChar('c');
			StageType.serializer.writeNullable(writer, (StageType) item);
		} else {
			throw new RuntimeException("Class not serializable: " + item);
		}
	}

	protected Format read(SerialDecoder decoder, int version) throws TaskException {
		Format type;
		// (v1) properties
		char code = decoder.readChar();
		switch (code) {
			case 'c': {
				// StageType's serializer maps the stored code back to a shared constant such as
				// League.TYPE, so the decoded value equals the original by code.
				type = (Format) StageType.serializer.readNullable(decoder);
				break;
			}
			case 'm': {
				type = (Format) MatchType.serializer.readNullable(decoder);
				break;
			}
			// There is no fallback for an unknown tag, so the exception ends the decode of the
			// surrounding object.
			default: {
				throw new RuntimeException("Class not implemented: " + code);
			}
		}
		return type;
	}
}
