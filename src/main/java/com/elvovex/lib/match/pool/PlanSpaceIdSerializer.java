/*
 * Writes a PlanSpaceId as a version count of 1, then the PlanId through its nullable serializer,
 * then the revision as a boxed long. It reads the two parts back in the same order into a new
 * PlanSpaceId.
 */
package com.elvovex.lib.match.pool;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.ComparablePair;

final class PlanSpaceIdSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		writePlanSpaceId(writer, (PlanSpaceId) object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return readPlanSpaceId(reader, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}

	protected void writePlanSpaceId(Writer writer, PlanSpaceId planSpace) {
		// version
		writer.writeCount(1);

		// getValue is cast back to the ComparablePair that PlanSpaceId's constructor stores; its
		// first part is the PlanId and its second the revision.
		PlanId.serializer.writeNullable(writer, ((ComparablePair) planSpace.getValue()).getFirst());
		writer.writeBoxedLong((Long) ((ComparablePair) planSpace.getValue()).getSecond());
	}
	
	protected PlanSpaceId readPlanSpaceId(SerialDecoder reader, int version) throws TaskException {
		// The read order must stay PlanId then revision to match writePlanSpaceId; a swap would
		// misread the stream.
		return new PlanSpaceId((PlanId) PlanId.serializer.readNullable(reader), reader.readLongOrNull());
	}
	
}
