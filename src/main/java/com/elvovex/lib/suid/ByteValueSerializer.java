package com.elvovex.lib.suid;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Writes a version count followed by a single byte.
 */
final class ByteValueSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object value) {
		// cast
		ByteValue byteValue = (ByteValue)value;

		// write the object
		writeValue(writer, byteValue);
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

	protected void writeValue(Writer writer, ByteValue value) {
		// specify the version
		writer.writeCount(1);

		// write the actual ByteValue object
		writer.writeByte(value.value);
	}

	/**
	 * The version argument is ignored; ByteValue.of always returns the cached instance.
	 */
	protected ByteValue readValue(SerialDecoder reader, int version) throws TaskException {
		// read and return
		return ByteValue.of(reader.readByte());
	}

}
