/*
 * Serializes an AccountPair as its two nullable members, first then second, under type tag 1.
 */
package com.elvovex.lib.account.access;

import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class AccountPairSerializer extends ObjectSerializer {

	protected void writeBody(Writer out, Object object) {
		writePair(out, (AccountPair)object);
	}

	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readPair(in, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	
	/**************** pair ****************/
	
	protected void writePair(Writer out, AccountPair object) {
		int length = 1;

		out.writeCount(length);
		
			// The tag's value is cast back to ComparablePair<Member, Member>, the type
			// AccountPair's constructor always stores.
			Member.serializer.writeNullable(out, ((ComparablePair<Member, Member>)object.getPair()).getFirst());
			Member.serializer.writeNullable(out, ((ComparablePair<Member, Member>)object.getPair()).getSecond());
	}

	protected AccountPair readPair(SerialDecoder in, int version) throws TaskException {
		// Java evaluates arguments left to right, so the first read yields the first member and
		// the second read yields the second, matching the order in writePair.
		return new AccountPair((Member)Member.serializer.readNullable(in), (Member)Member.serializer.readNullable(in));
	}

}
