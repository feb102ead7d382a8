package com.elvovex.lib.suid;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Writes a version count followed by a nullable Suid.
 */
final class MomentSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object value) {
		// cast
		Moment moment = (Moment)value;

		// write the object
		writeValue(writer, moment);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		// read and return
		return readValue(reader, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}



	// --- methods ---

	protected void writeValue(Writer writer, Moment value) {
		// specify the version
		writer.writeCount(1);

		// write the actual Moment object
		Suid.SERIALIZER.writeNullable(writer, value.getId());
	}

	/**
	 * The version argument is ignored.
	 */
	protected Moment readValue(SerialDecoder reader, int version) throws TaskException {
		// read the actual Moment object
		return new Moment((Suid)Suid.SERIALIZER.readNullable(reader));
	}

}
