/*
 * Writes a StringEntry as a version count and its string value, and reads the value back into a
 * new entry; PoolEntrySerializer delegates here for type byte 64.
 */
package com.elvovex.lib.match.pool;

import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;

final class StringEntrySerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		writeBody(writer, (StringEntry)object);
	}

	protected void writeBody(Writer writer, StringEntry item) {		
		// version				
		writer.writeCount(1);
		
		// state
		writer.writeString(item.value);
	}
	
	@Override
	protected StringEntry readBody(SerialDecoder reader, int state) throws TaskException {		
		// state
		StringEntry entry = new StringEntry();
		// The string is the entry's only state, so it is read at the position where writeBody
		// wrote it.
		entry.value = reader.readString();
		return entry;
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}

}
