/*
 * Serializes a UnitCommand as two nullable values, its target id followed by its source
 * Percentage, and reads them back in that same order into a new UnitCommand built with time 0.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.game.rules.Percentage;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class ReportSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object subject) {
		write(writer, (UnitCommand)subject);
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

	protected void write(Writer writer, UnitCommand subject) {
		writer.writeCount(1);
		// The target is written before the source because read consumes them in that order.
		UnsignedInt.serializer.writeNullable(writer, subject.target);
		Percentage.serializer.writeNullable(writer, subject.source);
	}
	
	protected UnitCommand read(SerialDecoder decoder, int version) throws TaskException {
		// No time is stored in the stream, so the rebuilt command starts at 0.
		UnitCommand subject = new UnitCommand(0);
		subject.target = (UnsignedInt)UnsignedInt.serializer.readNullable(decoder);
		subject.source = (Percentage)Percentage.serializer.readNullable(decoder);
		return subject;
	}
}
