/*
 * Writes a ServiceHandle as a count of 1 followed by its Pict through Pict.CODEC, and readBody
 * builds a fresh handle whose service is the Pict read back.
 */
package com.elrefen.app.economy.structures;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.pict.Pict;

final class ServiceHandleSerializer extends ObjectSerializer {

	@Override
	protected int typeTag() {
		return 1;
	}

	@Override
	protected void writeBody(Writer writer, Object object) {
		writeHandle(writer, (ServiceHandle)object);
	}

	protected void writeHandle(Writer writer, ServiceHandle object) {
		writer.writeCount(1);
		Pict.CODEC.write(writer, object.service);
	}

	@Override
	protected ServiceHandle readBody(SerialDecoder reader, int version) throws TaskException {
		ServiceHandle object = new ServiceHandle();
		object.service = (Pict)Pict.CODEC.read(reader);
		return object;
	}
}
