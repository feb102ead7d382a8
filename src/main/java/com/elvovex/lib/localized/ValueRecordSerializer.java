/*
 * Writes a ValueRecord as a version count, its key, the two long timestamps and its three object
 * fields. It reads them back in that order into a record made with a null key, whose fields are
 * then filled directly.
 */
package com.elvovex.lib.localized;

import com.elvovex.lib.time.Time;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class ValueRecordSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (ValueRecord)object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return read(reader, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void write(Writer writer, ValueRecord valueRecord) {
  	int version = 1;
  	writer.writeCount(version);
  	
  	// version = 1
  	OwnerLocaleKey.serializer.writeNullable(writer, valueRecord.key);
  	// created and modified are primitives, so they are written as plain longs with no null form. A
  	// record made by ValueRecord.create writes zero for both.
  	writer.writeLong(valueRecord.created);
  	writer.writeLong(valueRecord.modified);
  	Moment.serializer.writeNullable(writer, valueRecord.info);
		Time.serializer.writeNullable(writer, valueRecord.expiry);
		Time.serializer.writeNullable(writer, valueRecord.lastAccess);
	}
		
	protected ValueRecord read(SerialDecoder reader, int version) throws TaskException {
		// The null key is replaced right away by the decoded one. Direct field access works
		// because this class shares ValueRecord's package. The version argument is not consulted.
		ValueRecord valueRecord = new ValueRecord(null);
  	
  	// version = 1
  	valueRecord.key = (OwnerLocaleKey)OwnerLocaleKey.serializer.readNullable(reader);
  	valueRecord.created = reader.readLong();
  	valueRecord.modified = reader.readLong();
  	valueRecord.info = (Moment)Moment.serializer.readNullable(reader);
		valueRecord.expiry = (Time)Time.serializer.readNullable(reader);
		valueRecord.lastAccess = (Time)Time.serializer.readNullable(reader);
  	
    return valueRecord;
	}

}
