package com.elvovex.lib.time;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Time serializer.
 */
final class TimeSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		Duration time = (Duration)object;
		writeTime(out, time);
	}

	@Override
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readTime(in, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	/**
	 * Writes a version count of 1 before the millisecond value, but readTime never reads it back,
	 * so the version step must be consumed by the caller or the stream.
	 */
	protected void writeTime(Writer out, Duration time) {
		// write version no.
		int version = 1;
		out.writeCount(version);
		
		// write time
		out.writeLong(time.getTime());		
	}
	
	protected Duration readTime(SerialDecoder in, int version) throws TaskException {
		// read time
		return new Duration(in.readLong());
	}
	
	/**
	 * Null maps to null; otherwise a new Duration with the same millisecond value is returned.
	 */
	public Duration copy(Duration time) {
		// create a "clone"
		return (time != null) ? new Duration(time.time) : null;
	}

	@Override
	public Object copy(Object object) {
		return copy((Duration)object);
	}

	
}
