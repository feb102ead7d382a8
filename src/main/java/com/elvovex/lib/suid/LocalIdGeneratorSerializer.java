/*
 * Saves and restores a LocalIdGenerator's counter: writeBody casts and passes to writeValue, which
 * writes a count of 1 then the counter, and readBody passes to readValue, which reads an int into
 * a new generator.
 */
package com.elvovex.lib.suid;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class LocalIdGeneratorSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object value) {
		// cast
		LocalIdGenerator generator = (LocalIdGenerator)value;

		// write the object
		writeValue(writer, generator);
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

	protected void writeValue(Writer writer, LocalIdGenerator value) {
		// specify the version
		writer.writeCount(1);

		// write the actual LocalIdGenerator object
		writer.writeLength(value.counter);
	}

	protected LocalIdGenerator readValue(SerialDecoder reader, int version) throws TaskException {
		// return the actual LocalIdGenerator object
		LocalIdGenerator generator = new LocalIdGenerator();
		// Assigned directly, so the restored generator continues from the stored counter instead
		// of the 1 that create() sets.
		generator.counter = reader.readInt();
		return generator;
	}

}
