/*
 * Streams a GameRecord under type tag 1 as a version marker followed by its Category and its
 * Forum. Each half goes through that type's own nullable serializer, and the record is rebuilt
 * from the same two values read back in the same order.
 */
package com.elvovex.lib.forum.model;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.ComparablePair;

final class GameRecordSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object value) {
		writeRecord(writer, (GameRecord) value);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return readRecord(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeRecord(Writer writer, GameRecord value) {
		// version 1
		writer.writeCount(1); 
		
		Category.SERIALIZER.writeNullable(writer, ((ComparablePair<?, ?>) value.getPair()).getFirst());
		Forum.SERIALIZER.writeNullable(writer, ((ComparablePair<?, ?>) value.getPair()).getSecond());
	}

	protected GameRecord readRecord(SerialDecoder decoder, int version) throws TaskException {
		// Java evaluates constructor arguments left to right, so the Category is read before the
		// Forum, matching the write order; the version argument is not consulted.
		return new GameRecord((Category) Category.SERIALIZER.readNullable(decoder), (Forum) Forum.SERIALIZER.readNullable(decoder)); 
	}
	
}
