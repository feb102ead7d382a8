/*
 * Serializes PageKey under type tag 1 as a version count, the nullable store and the path string,
 * and rebuilds a key from the store and path read back in that same order.
 */
package com.elvovex.lib.page;

import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class PageKeySerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer oc, Object data) {
		writeKey(oc, (PageKey)data);
	}

	@Override
	protected Object readBody(SerialDecoder ic, int version) throws TaskException {
		return readKey(ic, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void writeKey(Writer oc, PageKey key) {
		// write version
		int version = 1;
		oc.writeCount(version);
		// The key's value is taken to be the ComparablePair built by the PageKey constructor,
		// whose first element is the store and second the path string.
		Store.SERIALIZER.writeNullable(oc, ((ComparablePair)key.getValue()).getFirst()); 
		oc.writeString((String)((ComparablePair)key.getValue()).getSecond());
	}

	protected PageKey readKey(SerialDecoder ic, int version) throws TaskException {
		return new PageKey((Store)Store.SERIALIZER.readNullable(ic), ic.readString());
	}

}
