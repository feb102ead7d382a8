/*
 * Writes a Ticket as a count, its category through Category.SERIALIZER and its member through
 * Member.serializer. readTicket reads the two back in that order into a new Ticket.
 */
package com.elvovex.lib.forum.model;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class TicketSerializer extends ObjectSerializer {

	protected void writeBody(Writer out, Object obj) {
		writeTicket(out, (Ticket)obj);
	}
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readTicket(in, version);
	}
	
	protected int typeTag() {
		return 1;
	}

	protected void writeTicket(Writer stream, Ticket ticket) {
		stream.writeCount(1);
		// The pair's first element must be a Category or null, because Category.SERIALIZER writes
		// it.
		Category.SERIALIZER.writeNullable(stream, ((ComparablePair)ticket.getValue()).getFirst());
		Member.serializer.writeNullable(stream, ((ComparablePair)ticket.getValue()).getSecond());
	}
	protected Ticket readTicket(SerialDecoder stream, int version) throws TaskException {
		// The category is read before the member, matching the order in writeTicket.
		return new Ticket((Category)Category.SERIALIZER.readNullable(stream), 
				(Member)Member.serializer.readNullable(stream));
	}
	
}
