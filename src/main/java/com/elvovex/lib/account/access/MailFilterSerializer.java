/*
 * Writes a MailFilter's server link, enabled flag, three string patterns and three time references
 * in a fixed order, and reads them back in that order. The server comes first because readBody
 * passes it to the MailFilter constructor. The reader relies on position alone, so both sides must
 * change together.
 */
package com.elvovex.lib.account.access;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.Time;

/* package */ final class MailFilterSerializer extends ObjectSerializer<MailFilter> {
	
	@Override
	protected void writeBody(Writer writer, MailFilter value) {
		writer.writeCount(1);
		MailServer.SERIALIZER.writeNullable(writer, value.server);
		// enabled is a plain boolean and has no null marker, unlike the references around it.
		writer.writeBoolean(value.enabled);
		writer.writeString(value.host);
		writer.writeString(value.domain);
		writer.writeString(value.realm);
		Time.SERIALIZER.writeNullable(writer, value.primaryRef);
		Time.SERIALIZER.writeNullable(writer, value.secondaryRef);
		Time.SERIALIZER.writeNullable(writer, value.extraRef);
	}

	@Override
	protected MailFilter readBody(SerialDecoder reader, int version) throws TaskException {
		// A null server written by writeNullable comes back as null here, giving a filter with a
		// null key.
		MailFilter value = new MailFilter((MailServer)MailServer.SERIALIZER.readNullable(reader));
		value.enabled = reader.readBoolean();
		value.host = reader.readString();
		value.domain = reader.readString();
		value.realm = reader.readString();
		value.primaryRef = (Time)Time.SERIALIZER.readNullable(reader);
		value.secondaryRef = (Time)Time.SERIALIZER.readNullable(reader);
		value.extraRef = (Time)Time.SERIALIZER.readNullable(reader);
		return value;
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
}
