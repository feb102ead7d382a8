/*
 * Writes a Membership as a count, then its forum through Forum.SERIALIZER and its member through
 * Member.serializer. readMembership reads the two back in that order to build a new Membership.
 */
package com.elvovex.lib.forum.model;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class MembershipSerializer extends ObjectSerializer {

	protected void writeBody(Writer out, Object obj) {
		writeMembership(out, (Membership)obj);
	}
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readMembership(in, version);
	}
	
	protected int typeTag() {
		return 1;
	}

	protected void writeMembership(Writer out, Membership membership) {
		out.writeCount(1);
		Forum.SERIALIZER.writeNullable(out, ((ComparablePair)membership.getValue()).getFirst());
		// Both elements are written as nullable, so a membership with a null forum or member still
		// round-trips.
		Member.serializer.writeNullable(out, ((ComparablePair)membership.getValue()).getSecond());
		
	}
	protected Membership readMembership(SerialDecoder in, int version) throws TaskException {
		// The forum must be read before the member, matching the order in writeMembership.
		return new Membership(
				(Forum)Forum.SERIALIZER.readNullable(in), 
				(Member)Member.serializer.readNullable(in));
	}
	
}
