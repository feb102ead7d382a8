/*
 * Encodes a CityOrderCommand body as a count of 1 followed by the nullable unit id and the
 * nullable weather order, and decodes the two fields back in that same order.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.component.WeatherType;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class CityOrderCommandSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object eventData) {
		writeCommand(writer, (CityOrderCommand) eventData);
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
	 * Field order must match readCommand exactly, because the decoder reads each value by its
	 * position in the stream.
	 */
	protected void writeCommand(Writer writer, CityOrderCommand eventData) {
		writer.writeCount(1);
		UnsignedInt.serializer.writeNullable(writer, eventData.target);
		WeatherType.SERIALIZER.writeNullable(writer, eventData.order);
	}
	
	protected CityOrderCommand readCommand(SerialDecoder decoder, int version) throws TaskException {
		// The turn is not part of the encoded body, so decoded events start at turn 0.
		CityOrderCommand eventData = new CityOrderCommand(0);
		eventData.target = (UnsignedInt) UnsignedInt.serializer.readNullable(decoder);
		eventData.order = (WeatherType) WeatherType.SERIALIZER.readNullable(decoder);
		return eventData;
	}
	
	
	
}
