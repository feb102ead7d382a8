/*
 * Writes a Tournament as a version count of 1, then its participant, access policy and settings,
 * each as a nullable value through that type's own serializer, and reads them back in the same
 * order.
 */
package com.elvovex.lib.chess.tournament;

import com.elvovex.lib.auth.key.AccessPolicy;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class TournamentCodec extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (Tournament)object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return read(reader, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
    
	protected void write(Writer writer, Tournament tournament) {
		// version
		writer.writeCount(1);

		// content
		Participant.CODEC.writeNullable(writer, tournament.participant);
		AccessPolicy.serializer.writeNullable(writer, tournament.rules);
		CompetitionSettings.CODEC.writeNullable(writer, tournament.settings);
	}
	
	protected Tournament read(SerialDecoder reader, int version) throws TaskException {
		// content
		Tournament tournament = new Tournament((Participant)Participant.CODEC.readNullable(reader));
		tournament.rules = (AccessPolicy)AccessPolicy.serializer.readNullable(reader); 
		tournament.settings = (CompetitionSettings)CompetitionSettings.CODEC.readNullable(reader);
		
		return tournament;
	}

}
