/*
 * Writes a Seat as a version count of 1 and then both halves of its pair, each nullable: the
 * participant through Participant.CODEC and the member through Member.serializer.
 */
package com.elvovex.lib.chess.tournament;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class SeatCodec extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (Seat)object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return read(reader, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	@SuppressWarnings("rawtypes")
	protected void write(Writer writer, Seat seat) {
		// version
		writer.writeCount(1);

		// content
		Participant.CODEC.writeNullable(writer, ((ComparablePair)seat.getValue()).getFirst());
		// The casts assume the tag value is the ComparablePair made by the Seat constructor.
		Member.serializer.writeNullable(writer, ((ComparablePair)seat.getValue()).getSecond());
	}
	
	/**
	 * Constructor arguments are evaluated left to right, so the participant is read before the
	 * member, matching write.
	 */
	protected Seat read(SerialDecoder reader, int version) throws TaskException {
		// content
		Seat seat = new Seat((Participant)Participant.CODEC.readNullable(reader), (Member)Member.serializer.readNullable(reader));
		
		return seat;
	}

}
