/*
 * Writes a Ticket's state key and then its payload, delegating the payload to a serializer
 * supplied at construction, so the payload format is set by whoever constructs it.
 */
package com.elvovex.lib.match.pool;

import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;

public final class TicketSerializer extends ObjectSerializer {

	private ObjectSerializer serializer;
	
	@Override
	protected void writeBody(Writer writer, Object object) {
		writeBody(writer, (Ticket)object);
	}

	public TicketSerializer(ObjectSerializer serializer) {
		this.serializer = serializer;
	}
	
	protected void writeBody(Writer writer, Ticket ticket) {
		// version				
		writer.writeCount(1);
		
		// state			
		PlanSpaceKey.serializer.writeNullable(writer, ticket.state);
		// The stream carries no marker of the payload type, so it must be read by a
		// TicketSerializer built on the same payload serializer as the writer.
		serializer.writeNullable(writer, ticket.payload);
	}

	@Override
	protected Ticket readBody(SerialDecoder reader, int version) throws TaskException {		
		// state
		Ticket ticket = new Ticket((PlanSpaceKey)PlanSpaceKey.serializer.readNullable(reader));
		ticket.payload = serializer.readNullable(reader);
		return ticket;
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
}
