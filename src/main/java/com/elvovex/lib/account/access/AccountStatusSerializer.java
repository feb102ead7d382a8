/*
 * Serializes AccountStatus under type tag 2 as the one-character code, a count of 2, the ordinal
 * as a byte, then a count of 1.
 */
package com.elvovex.lib.account.access;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class AccountStatusSerializer extends ObjectSerializer {

	protected void writeBody(Writer out, Object object) {
		writeStatus(out, (AccountStatus)object);
	}

	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readStatus(in, version);
	}

	@Override
	protected int typeTag() {
		return 2;
	}

	/**************** status ****************/
	
	protected void writeStatus(Writer out, AccountStatus object) {
		int length = 1;

		out.writeCount(length);
		
			out.writeChar(object.code);
			out.writeCount(2);
			
			// the ordinal is only read from version 2 on
			out.writeByte((byte)object.ordinal());
			out.writeCount(1);
	}

	protected AccountStatus readStatus(SerialDecoder in, int version) throws TaskException {
		AccountStatus result;

		if (version >= 2) {
			// From version 2 the code is read only to advance the stream, and the ordinal byte
			// picks the value: 4 gives ENABLED_ROOT, while a byte outside 0 to 4 makes the array
			// lookup throw.
			AccountStatus.fromCode(in.readChar());
			result = AccountStatus.getAll()[in.readByte()];
		} else {
			result = AccountStatus.fromCode(in.readChar());
		}
		
		return result;
	}

}
