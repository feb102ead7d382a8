/*
 * Converts a Request to and from a stream: writeBody emits the version marker, the path, the
 * parameter count and each parameter, and readBody reads them back in that order to rebuild the
 * Request.
 */
package com.elvovex.lib.util.text.web.protocol;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * RequestSerializer
 * versions:
 *   1: path, parameter count, parameters
 */
final class RequestSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object o) {
		Request request = (Request)o;
		// version 1
		writer.writeCount(1);
		writer.writeString(request.path);
		writer.writeLength(request.params.length);
		for (int i = 0; i < request.params.length; i++) {
			writer.writeString(request.params[i]);
		}
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		// version 1
		String path = reader.readString();
		// The count read here sizes the array, so a count of zero gives an empty parameter array
		// and the loop reads nothing.
		String[] params = new String[reader.readInt()];
		for (int i = 0; i < params.length; i++) {
			params[i] = reader.readString();
		}
		return new Request(path, params);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

}
