/*
 * Saves and restores an UnsignedInt: writeValue writes a count of 1 then the int value, and
 * readValue reads an int back.
 */
package com.elvovex.lib.suid;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class UnsignedIntSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object value) {
		// cast
		UnsignedInt unsignedInt = (UnsignedInt)value;

		// write the object
		writeValue(writer, unsignedInt);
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

	protected void writeValue(Writer writer, UnsignedInt value) {
		// specify the version
		writer.writeCount(1);

		// write the actual UnsignedInt object
		writer.writeLength(value.value);
	}

	/**
	 * Goes through UnsignedInt.of, so values 0 to 255 come back as the shared cached instances,
	 * e.g. reading 7 yields the same object as UnsignedInt.of(7).
	 */
	protected UnsignedInt readValue(SerialDecoder reader, int version) throws TaskException {
		// read and return
		return UnsignedInt.of(reader.readInt());
	}

}
