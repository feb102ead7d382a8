/*
 * Converts a Category to and from a stream: it writes a count and the nullable Suid, and on read
 * rebuilds the Category from that Suid.
 */
package com.elvovex.lib.forum.model;

import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class CategorySerializer extends ObjectSerializer {

	protected void writeBody(Writer out, Object obj) {
		writeCategory(out, (Category)obj);
	}
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readCategory(in, version);
	}
	
	protected int typeTag() {
		return 1;
	}

	protected void writeCategory(Writer out, Category entity) {
		out.writeCount(1);
		// The Suid is the only field written, so a Category with a null Suid comes back with a
		// null Suid.
		Suid.SERIALIZER.writeNullable(out, entity.getSuid());
	}
	protected Category readCategory(SerialDecoder in, int version) throws TaskException {
		// readCategory does not read back the leading count from writeCategory, and it ignores the
		// version argument.
		return new Category((Suid)Suid.SERIALIZER.readNullable(in));
	}
	
}
