/*
 * Serializes a SoftwareKey through the ObjectSerializer hooks under type tag 1; writeBody and
 * readBody only cast and forward to writeKey and readKey.
 */
package com.elvovex.lib.software.release;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class SoftwareKeyCodec extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		writeKey(writer, (SoftwareKey) object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return readKey(reader, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	/**
	 * Writes a count of 1 and then the key's string.
	 */
	protected void writeKey(Writer writer, SoftwareKey key) {
		// version
		writer.writeCount(1);

		// key part
		writer.writeString(key.value);
	}

	/**
	 * Builds the key through the package-private constructor and sets value from the next string
	 * in the stream.
	 */
	protected SoftwareKey readKey(SerialDecoder reader, int version) throws TaskException {
		final SoftwareKey key = new SoftwareKey();

		// key part
		key.value = reader.readString();

		return key;
	}

}
