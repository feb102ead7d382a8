/*
 * Writes a Forum as a count and its nullable Suid, and on read rebuilds it from that Suid alone.
 */
package com.elvovex.lib.forum.model;

import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class ForumSerializer extends ObjectSerializer {

	protected void writeBody(Writer out, Object obj) {
		writeForum(out, (Forum)obj);
	}
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readForum(in, version);
	}
	
	protected int typeTag() {
		return 1;
	}

	protected void writeForum(Writer out, Forum entity) {
		out.writeCount(1);
		Suid.SERIALIZER.writeNullable(out, entity.getSuid());
	}
	protected Forum readForum(SerialDecoder in, int version) throws TaskException {
		// Only the Suid is restored; readForum uses neither the version argument nor the leading
		// count.
		return new Forum((Suid)Suid.SERIALIZER.readNullable(in));
	}
	
}
