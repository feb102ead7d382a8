/*
 * Writes a TimedEntry as a version count, its turn as a long, then its Member through
 * Member.serializer, and reads them back in that order.
 */
package com.elvovex.lib.match.type.state;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.account.access.Member;

final class TimedEntrySerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		write(out, (TimedEntry)object);
	}
	
	@Override
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return read(in, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void write(Writer out, TimedEntry value) {
		// write version
		out.writeCount(1);
		
		// write...
		out.writeLong(value.turn);
		Member.serializer.writeNullable(out, value.match);
	}
	
	/**
	 * Unlike the other entry serializers the long comes first here; left-to-right argument
	 * evaluation reads the turn before the Member, matching write.
	 */
	protected TimedEntry read(SerialDecoder in, int version) throws TaskException {
		// read value
		TimedEntry result = new TimedEntry(in.readLong(),
				(Member)Member.serializer.readNullable(in));
		return result;
	}
	
}
