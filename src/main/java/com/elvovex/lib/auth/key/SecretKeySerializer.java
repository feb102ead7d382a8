/*
 * Serializes a secret key as a count of 1 followed by its raw bytes, and reads a key back from its
 * bytes alone.
 */
package com.elvovex.lib.auth.key;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Writes a key as its raw bytes.
 */
final class SecretKeySerializer extends ObjectSerializer {

	protected void writeBody(Writer out, Object object) {
		out.writeCount(1);
		out.writeBytes(((SecretKey) object).bytes);
	}

	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		byte[] bytes = in.readBytes();
		// An empty byte array gives the shared SecretKey.defaultKey instead of a new key.
		return bytes.length == 0 ? SecretKey.defaultKey : new SecretKey(bytes);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

}
