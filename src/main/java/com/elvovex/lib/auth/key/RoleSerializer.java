package com.elvovex.lib.auth.key;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Writes a role as its character code.
 */
final class RoleSerializer extends ObjectSerializer {

	protected void writeBody(Writer out, Object object) {
		out.writeCount(1);
		out.writeChar(((Role) object).code);
	}

	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		// An unknown code decodes to null.
		return Role.fromCode(in.readChar());
	}

	@Override
	protected int typeTag() {
		return 1;
	}

}
