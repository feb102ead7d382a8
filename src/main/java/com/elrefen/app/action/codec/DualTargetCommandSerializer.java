/*
 * Encodes a DualTargetCommand as a count of 1 followed by its first and second unit ids, each
 * nullable, and decodes them back in the same order into a fresh event.
 */
package com.elrefen.app.action.codec;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class DualTargetCommandSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object eventData) {
		writeCommand(writer, (DualTargetCommand) eventData);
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
	 * Swapping these two writes without changing readCommand would swap the units passed to
	 * UnitAttackAction on the reading side.
	 */
	protected void writeCommand(Writer writer, DualTargetCommand eventData) {
		writer.writeCount(1);
		UnsignedInt.serializer.writeNullable(writer, eventData.first);
		UnsignedInt.serializer.writeNullable(writer, eventData.second);
	}
	
	protected DualTargetCommand readCommand(SerialDecoder decoder, int version) throws TaskException {
		// Turn 0 is used because the turn is not encoded in this body.
		DualTargetCommand eventData = new DualTargetCommand(0);
		eventData.first = (UnsignedInt) UnsignedInt.serializer.readNullable(decoder);
		eventData.second = (UnsignedInt) UnsignedInt.serializer.readNullable(decoder);
		return eventData;
	}
	
	
	
}
