/*
 * Writes a SimpleTargetCommand body as a count of 1 followed by one nullable unit id, and reads
 * that id back into a new event.
 */
package com.elrefen.app.action.codec;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class SimpleTargetCommandSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object eventData) {
		writeCommand(writer, (SimpleTargetCommand) eventData);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return readCommand(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}


	protected void writeCommand(Writer writer, SimpleTargetCommand eventData) {
		writer.writeCount(1);
		UnsignedInt.serializer.writeNullable(writer, eventData.target);
	}
	
	protected SimpleTargetCommand readCommand(SerialDecoder decoder, int version) throws TaskException {
		// The turn is not in the body, so the decoded event has turn 0; a null id is kept as null.
		SimpleTargetCommand eventData = new SimpleTargetCommand(0);
		eventData.target = (UnsignedInt) UnsignedInt.serializer.readNullable(decoder);
		return eventData;
	}
	
}
