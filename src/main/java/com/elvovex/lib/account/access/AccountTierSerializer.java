/*
 * Serializes an AccountTier as its one-character code under type tag 1 and decodes it with
 * AccountTier.fromCode.
 */
package com.elvovex.lib.account.access;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class AccountTierSerializer extends ObjectSerializer {

	protected void writeBody(Writer out, Object object) {
		writeTier(out, (AccountTier)object);
	}

	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readTier(in, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	
	/**************** tier ****************/
	
	protected void writeTier(Writer out, AccountTier object) {
		int length = 1;

		out.writeCount(length);
		
			out.writeChar(object.code);

	}

	protected AccountTier readTier(SerialDecoder in, int version) throws TaskException {
		// An unrecognized code comes back as null rather than as a default tier, so callers must
		// handle a null tier.
		return AccountTier.fromCode(in.readChar());
	}

}
