/*
 * Writes a Response as the version marker 1 followed by its text; readBody rebuilds the Response
 * from that single string whatever version number it is passed.
 */
package com.elvovex.lib.util.text.web.protocol;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * ResponseSerializer
 * versions:
 *   1: text
 */
final class ResponseSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object o) {
		// version 1
		writer.writeCount(1);
		writer.writeString(((Response)o).text);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		// version 1
		return new Response(reader.readString());
	}

	@Override
	protected int typeTag() {
		return 1;
	}

}
