/*
 * Serializes a TwoTargetAltOrder as two nullable ids, the unit first and then the estate key, and
 * reads them back in that order into a new order built with time 0.
 */
package com.elrefen.app.action.codec;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class TwoTargetAltOrderSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object subject) {
		write(writer, (TwoTargetAltOrder)subject);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return read(decoder, version);
	}
	
	@Override
	protected int typeTag() {
		// Returns the same tag, 1, as each of the other serializers here.
		return 1;
	}

	protected void write(Writer writer, TwoTargetAltOrder subject) {
		writer.writeCount(1);
		// The order of the fields matters: read takes the first value as the unit and the second
		// as the estate key, so swapping the writes would swap the meaning.
		UnsignedInt.serializer.writeNullable(writer, subject.unit);
		UnsignedInt.serializer.writeNullable(writer, subject.tile);
	}
	
	protected TwoTargetAltOrder read(SerialDecoder decoder, int version) throws TaskException {
		// No time is stored in the stream, so the rebuilt order starts at 0.
		TwoTargetAltOrder subject = new TwoTargetAltOrder(0);
		subject.unit = (UnsignedInt)UnsignedInt.serializer.readNullable(decoder);
		subject.tile = (UnsignedInt)UnsignedInt.serializer.readNullable(decoder);
		return subject;
	}
}
