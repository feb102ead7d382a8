package com.elvovex.lib.auth.key;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Writes a grant as its sealed bytes. The body is public as clients write it bare into their
 * request headers; there a null grant (no one logged in) goes out as null bytes.
 */
public final class GrantSerializer extends ObjectSerializer {

	GrantSerializer() {
	}

	@Override
	public void writeBody(Writer out, Object object) {
		out.writeBytes(object != null ? ((Grant) object).sealed : null);
	}

	@Override
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		byte[] sealed = in.readBytes();
		return sealed != null ? new Grant(sealed) : null;
	}

	@Override
	protected int typeTag() {
		return 1;
	}

}
