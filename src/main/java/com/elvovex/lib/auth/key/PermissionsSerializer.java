/*
 * Serializes Permissions as its single flag byte, one bit per AccessFlag ordinal, and reads that
 * byte back into a new Permissions.
 */
package com.elvovex.lib.auth.key;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Writes the permissions as their flag bits.
 */
final class PermissionsSerializer extends ObjectSerializer {

	protected void writeBody(Writer out, Object object) {
		out.writeCount(1);
		out.writeByte(((Permissions) object).bits);
	}

	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		// The byte is stored as read, so bits above the last flag are kept.
		return new Permissions(in.readByte());
	}

	@Override
	protected int typeTag() {
		return 1;
	}

}
