package com.elvovex.lib.account;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * The Java object serializer for the Range class.
 */
final class RangeSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		writeRange(out, (Range)object);
	}

	@Override
	protected Object readBody(SerialDecoder in, int recordVer) throws TaskException {
		return readRange(in, recordVer);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeRange(Writer out, Range range) {
		// the current version is used to write this class
		int version = 1;
		
		out.writeCount(version);
		out.writeLong(range.start);
		out.writeLong(range.end);
	}

	/**
	 * Reads a Range from a decoder.
	 */
	protected Range readRange(SerialDecoder in, int recordVer) throws TaskException {
		// we have a simple format, so the current version is used

		return new Range(in.readLong(), in.readLong());
	}
	
}
