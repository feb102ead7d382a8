/*
 * Writes a TripleTargetOrderCommand body as a count of 1 followed by three nullable ids in first,
 * second, third order, and decodes them the same way into a new event.
 */
package com.elrefen.app.action.codec;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class TripleTargetOrderCommandSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object eventData) {
		writeCommand(writer, (TripleTargetOrderCommand) eventData);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return readCommand(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}


	/**
	 * The three values are told apart only by position, since each uses the UnsignedInt
	 * serializer, so this order must stay in step with readCommand.
	 */
	protected void writeCommand(Writer writer, TripleTargetOrderCommand eventData) {
		writer.writeCount(1);
		UnsignedInt.serializer.writeNullable(writer, eventData.first);
		UnsignedInt.serializer.writeNullable(writer, eventData.second);
		UnsignedInt.serializer.writeNullable(writer, eventData.third);
	}
	
	protected TripleTargetOrderCommand readCommand(SerialDecoder decoder, int version) throws TaskException {
		// Turn 0 is used here, as the turn is not encoded in the body.
		TripleTargetOrderCommand eventData = new TripleTargetOrderCommand(0);
		eventData.first = (UnsignedInt) UnsignedInt.serializer.readNullable(decoder);
		eventData.second = (UnsignedInt) UnsignedInt.serializer.readNullable(decoder);
		eventData.third = (UnsignedInt) UnsignedInt.serializer.readNullable(decoder);
		return eventData;
	}
	
	
	
}
