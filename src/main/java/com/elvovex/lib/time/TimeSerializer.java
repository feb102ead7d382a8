package com.elvovex.lib.time;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Time serializer.
 */
final class TimeSerializer extends ObjectSerializer {

	/** True if values are read and copied as DateTime. */
	private final boolean dateTime;

	TimeSerializer() {
		this(false);
	}

	TimeSerializer(boolean dateTime) {
		this.dateTime = dateTime;
	}

	private Time create(long time) {
		return dateTime ? new DateTime(time) : new Time(time);
	}

	@Override
	protected void writeBody(Writer out, Object object) {
		Time time = (Time)object;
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
	protected void writeTime(Writer out, Time time) {
		// write version no.
		int version = 1;
		out.writeCount(version);
		
		// write time
		out.writeLong(time.getTime());		
	}
	
	protected Time readTime(SerialDecoder in, int version) throws TaskException {
		// read time
		return create(in.readLong());
	}
	
	/**
	 * Null maps to null; otherwise a new Time with the same millisecond value is returned.
	 */
	public Time copy(Time time) {
		// create a "clone"
		return (time != null) ? create(time.time) : null;
	}

	@Override
	public Object copy(Object object) {
		return copy((Time)object);
	}

	
}
