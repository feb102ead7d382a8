/*
 * Serializes an AccountFlag as its one-character code under type tag 1 and reads it back through
 * AccountFlag.fromCode.
 */
package com.elvovex.lib.account.access;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class AccountFlagSerializer extends ObjectSerializer {

	protected void writeBody(Writer out, Object object) {
		writeFlag(out, (AccountFlag)object);
	}

	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readFlag(in, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	
	/**************** unit ****************/
	
	protected void writeFlag(Writer out, AccountFlag object) {
		int length = 1;

		out.writeCount(length);
		
			out.writeChar(object.code);

	}

	protected AccountFlag readFlag(SerialDecoder in, int version) throws TaskException {
		// fromCode returns null for a character that matches no flag, so an unknown code yields
		// null rather than an exception.
		return AccountFlag.fromCode(in.readChar());
	}

}
