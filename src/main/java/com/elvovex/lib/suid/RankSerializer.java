package com.elvovex.lib.suid;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Serializes a Rank as a version count followed by its int value.
 */
final class RankSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object value) {
		// cast
		Rank rank = (Rank)value;

		// write the object
		writeValue(writer, rank);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		// read and return
		return readValue(reader, version);
	}

	@Override
	protected int typeTag() {
		// Type tag 1 is also returned by the other serializers in this package.
		return 1;
	}



	// --- methods ---

	protected void writeValue(Writer writer, Rank value) {
		// specify the version
		writer.writeCount(1);

		// write the actual Rank object
		writer.writeLength(value.value);
	}

	/**
	 * The version argument is not consulted, and reading goes through Rank.of so small values come
	 * back as cached instances.
	 */
	protected Rank readValue(SerialDecoder reader, int version) throws TaskException {
		// read and return
		return Rank.of(reader.readInt());
	}

}
