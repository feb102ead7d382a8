/*
 * Writes an Invitation as a part count of 1 followed by its link, accepted flag and time, and
 * reads the same three values back in that order into a new Invitation.
 */
package com.elvovex.lib.relation;

import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.time.Time;

final class InvitationSerializer extends ObjectSerializer {

	/**
	 * The cast means any object that is not an Invitation fails here with a ClassCastException.
	 */
	@Override
	protected void writeBody(Writer out, Object obj) {
		this.writeInvitation(out, (Invitation)obj);
	}

	@Override
	protected Object readBody(SerialDecoder in, int size) throws TaskException {
		return this.readInvitation(in, size);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void writeInvitation(Writer out, Invitation obj) {
		// part 1
		out.writeCount(1);
		UserLink.serializer.writeNullable(out, obj.pair);
		out.writeBoolean(obj.accepted);
		Time.serializer.writeNullable(out, obj.link);
	}

	/**
	 * The reads must follow writeInvitation's order: link first, since the constructor needs it,
	 * then accepted, then time; size is not used.
	 */
	protected Invitation readInvitation(SerialDecoder in, int size) throws TaskException {
		// part 1
		Invitation obj = new Invitation((UserLink)UserLink.serializer.readNullable(in));
		obj.accepted = in.readBoolean();
		obj.link = (Time)Time.serializer.readNullable(in);		
		
		return obj;
	}

}
