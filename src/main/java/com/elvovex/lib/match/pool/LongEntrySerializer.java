/*
 * Writes and reads a LongEntry as a version count followed by its single long value;
 * PoolEntrySerializer delegates here after it has written type byte 16.
 */
package com.elvovex.lib.match.pool;

import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;

final class LongEntrySerializer  extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		writeBody(writer, (LongEntry)object);
	}

	protected void writeBody(Writer writer, LongEntry item) {
		// version				
		writer.writeCount(1);
		
		// state
		writer.writeLong(item.value);
	}
	
	@Override
	protected LongEntry readBody(SerialDecoder reader, int state) throws TaskException {		
		// state
		LongEntry entry = new LongEntry();
		// The long is the entry's only state, so it is read at the position where writeBody wrote
		// it.
		entry.value = reader.readLong();
		return entry;
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}

}
