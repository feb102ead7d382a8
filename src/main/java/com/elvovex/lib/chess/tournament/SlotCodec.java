/*
 * Writes a Slot as a version count of 1, its nullable Seat and its nullable extra Time, and reads
 * them back in that order without checking the version.
 */
package com.elvovex.lib.chess.tournament;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.Time;

final class SlotCodec extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (Slot)object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return read(reader, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void write(Writer writer, Slot slot) {
		// version
		writer.writeCount(1);

		// content
		Seat.CODEC.writeNullable(writer, slot.seat);
		Time.serializer.writeNullable(writer, slot.extra);
	}
	
	protected Slot read(SerialDecoder reader, int version) throws TaskException {
		// content
		Slot slot = new Slot((Seat)Seat.CODEC.readNullable(reader));
		// Set after construction because the constructor takes only the seat; a null read leaves
		// extra null.
		slot.extra = (Time)Time.serializer.readNullable(reader);
		
		return slot;
	}

}
