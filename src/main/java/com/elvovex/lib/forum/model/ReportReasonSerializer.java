/*
 * Streams a ReportReason as a version marker and its single character code, and restores it
 * through ReportReason.fromCode.
 */
package com.elvovex.lib.forum.model;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class ReportReasonSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object value) {
		writeReason(writer, (ReportReason) value);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return readReason(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeReason(Writer writer, ReportReason value) {
		// version 1
		writer.writeCount(1); 
		
		writer.writeChar(value.code);
	}

	protected ReportReason readReason(SerialDecoder decoder, int version) throws TaskException {
		// version 1
		
		char c = decoder.readChar();
		// A character that matches no constant yields null rather than an exception; for example,
		// 'P' restores PLAN.
		return ReportReason.fromCode(c);
	}
	
}
