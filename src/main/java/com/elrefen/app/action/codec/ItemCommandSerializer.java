/*
 * Encodes an ItemCommand as a count of 1, then the nullable unit id, then the nullable hex
 * position, and rebuilds the event by reading those two values in that order.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.climate.HexPosition;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class ItemCommandSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object eventData) {
		writeCommand(writer, (ItemCommand) eventData);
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
	 * The id is written before the tile, and readCommand relies on that order because each reader
	 * consumes the next value in the stream.
	 */
	protected void writeCommand(Writer writer, ItemCommand eventData) {
		writer.writeCount(1);
		UnsignedInt.serializer.writeNullable(writer, eventData.target);
		HexPosition.serializer.writeNullable(writer, eventData.item);
	}
	
	protected ItemCommand readCommand(SerialDecoder decoder, int version) throws TaskException {
		// The event is created at turn 0 since the turn is not encoded.
		ItemCommand eventData = new ItemCommand(0);
		eventData.target = (UnsignedInt) UnsignedInt.serializer.readNullable(decoder);
		eventData.item = (HexPosition) HexPosition.serializer.readNullable(decoder);
		return eventData;
	}
	
	
	
}
