/*
 * Writes a Placement as a 1 via writeCount, then the nullable source and destination through their
 * own serializers, then the timestamp as a long. Reading follows the same order and ignores the
 * version argument.
 */
package com.elvovex.lib.calendar;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.account.access.Member;

final class PlacementSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		writePlacement(writer, (Placement)object);
	}
	
	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return readPlacement(reader, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}

	// ---
	
	protected void writePlacement(Writer writer, Placement value) {
		writer.writeCount(1);
		// placement body
		Rank.serializer.writeNullable(writer, value.source);
		Member.serializer.writeNullable(writer, value.destination);

		// timestamp
		writer.writeLong(value.timestamp);
	}

	protected Placement readPlacement(SerialDecoder reader, int version) throws TaskException {
		// Java evaluates constructor arguments left to right, so the source is read before the
		// destination, matching the write order.
		Placement value = new Placement((Rank)Rank.serializer.readNullable(reader), (Member)Member.serializer.readNullable(reader));
		// timestamp
		value.timestamp = reader.readLong();
		
		return value;
	}

}
