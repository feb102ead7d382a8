/*
 * Writes a UserType as one byte holding its ordinal, after writeCount(1), and reads it back by
 * using that byte as an index into UserType.all().
 */
package com.elvovex.lib.account.access;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/* package */ final class KindSerializer extends ObjectSerializer<UserType> {
	
	@Override
	protected void writeBody(Writer writer, UserType value) {
		writer.writeCount(1);
		writer.writeByte((byte)value.ordinal());
	}

	@Override
	protected UserType readBody(SerialDecoder reader, int version) throws TaskException {
		// A round trip works only while all() lists the constants in ordinal order; a byte past
		// its length throws ArrayIndexOutOfBoundsException.
		return UserType.all()[ reader.readByte() ];
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
}
