package com.elvovex.lib.account;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * The Java object serializer for the Status class.
 */
final class StatusSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		writeStatus(out, (Status)object);
	}

	@Override
	protected Object readBody(SerialDecoder in, int recordVer) throws TaskException {
		return readStatus(in, recordVer);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeStatus(Writer out, Status status) {
		// the current version is used to write this class
		int version = 1;
		
		out.writeCount(version);
		out.writeByte((byte)status.ordinal());
	}

	/**
	 * Reads a Status from a decoder.
	 */
	protected Status readStatus(SerialDecoder in, int recordVer) throws TaskException {
		// we have a simple format, so the current version is used

		return Status.getValues()[in.readByte()];
	}
	
}
