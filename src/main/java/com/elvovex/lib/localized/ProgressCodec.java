/*
 * Serializes a Progress as a revision count, the nullable anchor, the done flag, the six counters
 * in declaration order, and then the moment and the start and end times. readProgress creates the
 * record from the anchor first, because the constructor takes it, and then assigns the remaining
 * fields in the order they were written.
 */
package com.elvovex.lib.localized;

import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class ProgressCodec extends ObjectSerializer {

	@Override
	protected int typeTag() {
		return 1;
	}

	@Override
	protected void writeBody(Writer writer, Object object) {
		writeProgress(writer, (Progress)object);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int type) throws TaskException {
		return readProgress(decoder, type);
	}

	protected void writeProgress(Writer writer, Progress progress) {
		// revision tag
		writer.writeCount(1);

		// progress		
        Anchor.CODEC.writeNullable(writer, progress.context);
		writer.writeBoolean(progress.done);
		writer.writeLong(progress.bytesIn);
		writer.writeLong(progress.bytesOut);
		writer.writeLong(progress.chunks);
		writer.writeLong(progress.retries);
		writer.writeLong(progress.elapsed);
		writer.writeLong(progress.timeout);
		Moment.serializer.writeNullable(writer, progress.unit);
		Time.SERIALIZER.writeNullable(writer, progress.start);
		Time.SERIALIZER.writeNullable(writer, progress.end);
	}

	protected Progress readProgress(SerialDecoder decoder, int type) throws TaskException {
		Progress progress = new Progress((Anchor)Anchor.CODEC.readNullable(decoder));
		progress.done = decoder.readBoolean();
		// All six counters share the long type, so swapping any two of these reads would silently
		// exchange their values without any error.
		progress.bytesIn = decoder.readLong();
		progress.bytesOut = decoder.readLong();
		progress.chunks = decoder.readLong();
		progress.retries = decoder.readLong();
		progress.elapsed = decoder.readLong();
		progress.timeout = decoder.readLong();
		// The unit and both times are read through the same nullable serializers that wrote them.
		progress.unit = (Moment)Moment.serializer.readNullable(decoder);
		progress.start = (Time)Time.SERIALIZER.readNullable(decoder);
		progress.end = (Time)Time.SERIALIZER.readNullable(decoder);
		return progress;
	}

}
