/*
 * Tags a Stage with 'T', 'G' or 'U' and delegates the body to the concrete class's serializer.
 * Unlike the Division and Format serializers, read never fails on an unrecognised tag: it logs a
 * warning and returns an empty UnknownStage, so a stream holding a stage kind this code does not
 * know still decodes.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class StageSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object item) {
		write(writer, (Stage) item);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return read(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void write(Writer writer, Stage item) {
		// (v1) properties
		writer.writeCount(1); // VERSION
		if (item instanceof Tournament) {
			writer.writeChar('T');
			Tournament.serializer.writeNullable(writer, (Tournament) item);
		} else if (item instanceof League) {
			writer.writeChar('G');
			League.serializer.writeNullable(writer, (League) item);
		} else if (item instanceof UnknownStage) {
			// An UnknownStage has no body, so only its tag is written. read has no case for 'U',
			// so the default branch maps it back to a new UnknownStage.
			writer.writeChar('U');
		} else {
			throw new RuntimeException("Class not serializable: " + item);
		}
	}

	protected Stage read(SerialDecoder decoder, int version) throws TaskException {
		Stage stage;
		// (v1) properties
		char code = decoder.readChar();
		switch (code) {
			case 'T': {
				stage = (Stage) Tournament.serializer.readNullable(decoder);
				break;
			}
			case 'G': {
				stage = (Stage) League.serializer.readNullable(decoder);
				break;
			}
			// The placeholder keeps none of the original stage's data; writing it again stores
			// 'U', not the tag that was read.
			default: {
				Log2.warn("Version not up-do-date; using dummy for " + code);
				stage = new UnknownStage();
				break;
			}
		}
		return stage;
	}
}
