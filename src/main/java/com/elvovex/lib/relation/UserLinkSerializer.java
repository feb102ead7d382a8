/*
 * Writes a UserLink as a part count of 1 followed by its first and second member, and builds a new
 * UserLink from the two members read back in that order.
 */
package com.elvovex.lib.relation;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;

final class UserLinkSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object obj) {
		this.writeUserLink(out, (UserLink)obj);
	}

	@Override
	protected Object readBody(SerialDecoder in, int size) throws TaskException {
		return this.readUserLink(in, size);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void writeUserLink(Writer out, UserLink obj) {
		// part 1
		out.writeCount(1);
		
		// getValue is cast to the member pair the UserLink constructor stores; the first member is
		// written before the second.
		Member.serializer.writeNullable(out, ((ComparablePair<Member, Member>)obj.getValue()).getFirst());
		Member.serializer.writeNullable(out, ((ComparablePair<Member, Member>)obj.getValue()).getSecond());
	}

	/**
	 * Java evaluates constructor arguments left to right, so the first member read becomes user1
	 * and the second becomes user2, as written.
	 */
	protected UserLink readUserLink(SerialDecoder in, int size) throws TaskException {
		// part 1
		UserLink obj = new UserLink(
				(Member)Member.serializer.readNullable(in), 
				(Member)Member.serializer.readNullable(in));

		return obj;
	}

}
