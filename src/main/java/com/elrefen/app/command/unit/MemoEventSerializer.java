/*
 * Encodes MemoEvent as its memo bytes followed by the nullable nation id, and read restores both
 * onto an instance built with the package-private constructor.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class MemoEventSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object o) {
		write(out, (MemoEvent)o);
	}

	@Override
	protected Object readBody(SerialDecoder in, int count) throws TaskException {
		return read(in, count);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	/**
	 * The order here must mirror read, bytes first and then the id.
	 */
	protected void write(Writer out, MemoEvent object) {
		out.writeCount(1);

		out.writeBytes(object.memo); // memo
		UnsignedInt.serializer.writeNullable(out, object.key); // object
	}

	/**
	 * dataVersion is ignored, so every stream decodes with this one layout.
	 */
	protected MemoEvent read(SerialDecoder in, int dataVersion) throws TaskException {
		MemoEvent object = new MemoEvent();

		object.memo = in.readBytes(); // memo
		object.key = (UnsignedInt) UnsignedInt.serializer.readNullable(in); // object

		return object;
	}

}
