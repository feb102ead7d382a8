/*
 * Writes a UserPair as a part count of 1 followed by its first and second member, and builds a new
 * UserPair from the two members read back in the same order.
 */
package com.elvovex.lib.relation;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;

final class UserPairSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object obj) {
		this.writeUserPair(out, (UserPair)obj);
	}

	@Override
	protected Object readBody(SerialDecoder in, int size) throws TaskException {
		return this.readUserPair(in, size);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void writeUserPair(Writer out, UserPair obj) {
		// part 1
		out.writeCount(1);
		
		// getValue is cast to the member pair the UserPair constructor stores; the first member
		// goes out before the second.
		Member.serializer.writeNullable(out, ((ComparablePair<Member, Member>)obj.getValue()).getFirst());
		Member.serializer.writeNullable(out, ((ComparablePair<Member, Member>)obj.getValue()).getSecond());
	}

	/**
	 * Constructor arguments are evaluated left to right, so the first member read becomes user1
	 * and the second user2, keeping getSecondUser as written.
	 */
	protected UserPair readUserPair(SerialDecoder in, int size) throws TaskException {
		// part 1
		UserPair obj = new UserPair(
				(Member)Member.serializer.readNullable(in), 
				(Member)Member.serializer.readNullable(in));

		return obj;
	}
	

}
