/*
 * Stores the AssignTransport task, which has no state: writeBody casts the object and writes only
 * a count of 1, readBody ignores the stream and version and returns a new instance, and typeTag
 * reports 1.
 */
package com.elrefen.app.task;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class AssignTransportSerializer extends ObjectSerializer {
	
	@Override
	protected void writeBody(Writer out, Object object) {
		write(out, (AssignTransport) object);
	}
	
	@Override
	protected Object readBody(SerialDecoder in, int version) {
		return read(in, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void write(Writer out, AssignTransport task) {
		out.writeCount(1);
	}

	protected AssignTransport read(SerialDecoder out, int version) {
		return new AssignTransport();
	}
	
}
