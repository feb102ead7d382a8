/*
 * Writes a PlacementView as a 1 via writeCount followed by the first and second items of its pair,
 * each as nullable through the rank and member serializers. Reading rebuilds the view from those
 * two values in the same order and ignores the version argument.
 */
package com.elvovex.lib.calendar;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.account.access.Member;

final class PlacementViewSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		writePlacementView(writer, (PlacementView)object);
	}
	
	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return readPlacementView(reader, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}

	// ---
	
	protected void writePlacementView(Writer writer, PlacementView value) {
		// The pair is cast to ComparablePair, the type the PlacementView constructor passes on to
		// Tag.
		writer.writeCount(1);
		// placement body
		Rank.serializer.writeNullable(writer, ((ComparablePair)value.getPair()).getFirst());
		Member.serializer.writeNullable(writer, ((ComparablePair)value.getPair()).getSecond());
	}

	protected PlacementView readPlacementView(SerialDecoder reader, int version) throws TaskException {
		// Arguments are evaluated left to right, so the rank is read before the member, as they
		// were written.
		return new PlacementView((Rank)Rank.serializer.readNullable(reader), (Member)Member.serializer.readNullable(reader));
	}

}
