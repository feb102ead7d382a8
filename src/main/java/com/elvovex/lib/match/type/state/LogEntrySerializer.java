/*
 * Writes a LogEntry as a version count, its actor through Label.serializer, then its time as a
 * long, and reads them back into a new entry.
 */
package com.elvovex.lib.match.type.state;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.award.Label;

final class LogEntrySerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		write(out, (LogEntry)object);
	}
	
	@Override
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return read(in, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void write(Writer out, LogEntry value) {
		// write version
		out.writeCount(1);
		
		// write...
		Label.serializer.writeNullable(out, value.actor);
		out.writeLong(value.time);
	}
	
	/**
	 * Java evaluates constructor arguments left to right, so the actor is read before the time,
	 * matching the write order.
	 */
	protected LogEntry read(SerialDecoder in, int version) throws TaskException {
		// read value
		LogEntry result = new LogEntry(
				(Label)Label.serializer.readNullable(in),
				in.readLong());
		return result;
	}
	
}
