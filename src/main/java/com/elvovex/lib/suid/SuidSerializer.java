/*
 * Writes a Suid as a count of 1 followed by high and low as longs, and reads the two longs back.
 */
package com.elvovex.lib.suid;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Class to serialize a Suid.
 */
final class SuidSerializer extends ObjectSerializer {

	
	@Override
	protected void writeBody(Writer writer, Object object) {
		this.write(writer, (Suid) object);
	}
	
	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return this.read(reader, version);
	}
	
	@Override
	protected int typeTag() {
		return 0x01;
	}
	

	// ---------------------------------------------------------------------------------------
	
	
	protected void write(Writer writer, Suid suid) {
		writer.writeCount(1);
		
		writer.writeLong(suid.high);
		writer.writeLong(suid.low);
	}
	
	protected Suid read(SerialDecoder reader, int version) throws TaskException {
		// Java evaluates arguments left to right, so the first readLong becomes high.
		return new Suid(reader.readLong(), reader.readLong());
	}

}
