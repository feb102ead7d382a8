/*
 * Writes any PoolEntry as a version count, its type byte, and then the body from the subclass
 * serializer picked by that byte; reading switches on the same byte. Byte 64 is StringEntry, 32
 * ReferenceEntry, 16 LongEntry, and 0 NullEntry, which has no body.
 */
package com.elvovex.lib.match.pool;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;

final class PoolEntrySerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		writeBody(writer, (PoolEntry)object);
	}

	protected void writeBody(Writer writer, PoolEntry data) {
		// version
		writer.writeCount(1);
		
		// state
		byte type = data.getType();
		writer.writeByte(type);
		
		switch (type) {
		case 64:
			// The cast requires getType to agree with the class, so each subclass must return the
			// byte of its own case.
			StringEntry.ENTRY_SERIALIZER.writeNullable(writer, (StringEntry)data);
			break;
		case 32:
			ReferenceEntry.ENTRY_SERIALIZER.writeNullable(writer, (ReferenceEntry)data);
			break;
		case 16:
			LongEntry.ENTRY_SERIALIZER.writeNullable(writer, (LongEntry)data);
			break;
		case 0:
			// do nothing!
			break;	
		default:
			// Writing an unknown type throws, while reading one only logs a warning and yields the
			// shared NullEntry.
			throw new RuntimeException("Class not serializable: " + data);
		}
	
	}
	
	@Override
	protected PoolEntry readBody(SerialDecoder reader, int version) throws TaskException {
		// state
		byte type = reader.readByte();
		PoolEntry pool;
		
		switch (type) {
		case 64:
			pool = (PoolEntry)StringEntry.ENTRY_SERIALIZER.readNullable(reader);
			break;
		case 32:
			pool = (PoolEntry)ReferenceEntry.ENTRY_SERIALIZER.readNullable(reader);
			break;
		case 16:
			pool = (PoolEntry)LongEntry.ENTRY_SERIALIZER.readNullable(reader);
			break;
		case 0:
			// Every null entry that is read back is the same shared instance from getInstance.
			pool = NullEntry.getInstance();
			break;
			
		default:
			Log2.warn("Version not up-do-date; using dummy for pool entry ID " + type + ".");
			pool = NullEntry.getInstance();
		}
		
		return pool;
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
}
