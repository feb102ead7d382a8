/*
 * Serializes AccountFlags under type tag 1 as the raw bit byte followed by the nullable time, and
 * readFlags rebuilds the object through the public constructor from those two values in the same
 * order.
 */
package com.elvovex.lib.account.access;

import com.elvovex.lib.time.Time;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class AccountFlagsSerializer extends ObjectSerializer {

	protected void writeBody(Writer out, Object object) {
		writeFlags(out, (AccountFlags)object);
	}

	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readFlags(in, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	
	/**************** flags ****************/
	
	protected void writeFlags(Writer out, AccountFlags object) {
		int length = 1;

		out.writeCount(length);
		
			out.writeByte(object.bits);
			Time.SERIALIZER.writeNullable(out, object.details); // may be null

	}

	protected AccountFlags readFlags(SerialDecoder in, int version) throws TaskException {
		// Uses the constructor directly rather than of, so the stored time is kept instead of
		// being reset by addFlag.
		return new AccountFlags(in.readByte(), (Time)Time.SERIALIZER.readNullable(in));
	}

}
