/*
 * Serializes a TeamAccount under type tag 1 as its pair, role, time and copied time, each
 * nullable, and readTeam restores them in that order.
 */
package com.elvovex.lib.account.access;

import com.elvovex.lib.time.Time;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.auth.key.Role;

final class TeamAccountSerializer extends ObjectSerializer {

	protected void writeBody(Writer out, Object object) {
		writeTeam(out, (TeamAccount)object);
	}

	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readTeam(in, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	
	/**************** team ****************/
	
	protected void writeTeam(Writer out, TeamAccount object) {
		int length = 1;

		out.writeCount(length);
		
			TeamPair.SERIALIZER.writeNullable(out, object.pair);
			Role.serializer.writeNullable(out, object.settings);
			Time.SERIALIZER.writeNullable(out, object.data);
			Time.SERIALIZER.writeNullable(out, object.dataCopy);
	}

	protected TeamAccount readTeam(SerialDecoder in, int version) throws TaskException {
		// The pair is read first as the constructor argument; the remaining fields are set
		// directly afterwards.
		TeamAccount object = new TeamAccount((TeamPair)TeamPair.SERIALIZER.readNullable(in));
		object.settings = (Role)Role.serializer.readNullable(in);
		object.data = (Time)Time.SERIALIZER.readNullable(in);
		// dataCopy is read from the stream as it was written, not recopied from data.
		object.dataCopy = (Time)Time.SERIALIZER.readNullable(in);
		return object;
	}

}
