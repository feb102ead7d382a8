/*
 * Writes a Participant as a version count of 1 followed by its nullable Suid, and rebuilds one
 * from that Suid through the Participant(Suid) constructor.
 */
package com.elvovex.lib.chess.tournament;

import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class ParticipantCodec extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (Participant)object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return read(reader, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
    
	protected void write(Writer writer, Participant participant) {
		// version
		writer.writeCount(1);

		// content
		Suid.SERIALIZER.writeNullable(writer, participant.getSuid());
	}
	
	/**
	 * The version argument is not consulted, so every stream must hold exactly the Suid that write
	 * produced. A null Suid gives a Participant built with null.
	 */
	protected Participant read(SerialDecoder reader, int version) throws TaskException {
		// content
		Participant participant = new Participant((Suid)Suid.SERIALIZER.readNullable(reader));
		
		return participant;
	}

}
