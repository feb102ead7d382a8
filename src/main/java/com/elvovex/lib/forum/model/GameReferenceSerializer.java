/*
 * Streams a GameReference under type tag 1 as a version marker plus its GameRecord, delegating the
 * record itself to GameRecord.SERIALIZER.
 */
package com.elvovex.lib.forum.model;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class GameReferenceSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object value) {
		writeGameReference(writer, (GameReference) value);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return readGameReference(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeGameReference(Writer writer, GameReference value) {
		// version 1
		writer.writeCount(1); 
		
		// Only the record is written, since the reference holds no other state.
		GameRecord.SERIALIZER.writeNullable(writer, value.getRecord());
	}

	protected GameReference readGameReference(SerialDecoder decoder, int version) throws TaskException {
		// version 1
		
		GameRecord topic = (GameRecord) GameRecord.SERIALIZER.readNullable(decoder);
		// A stored null record is still wrapped, so the resulting reference can return null from
		// getRecord.
		return new GameReference(topic);
	}
	
}
