/*
 * Converts an EntryInfo to and from the serial stream. writeBody and readBody hand off to
 * writeEntryInfo and readEntryInfo, which handle account, topic and owner in one fixed order, each
 * through its own nullable codec, so a null field survives the round trip.
 */
package com.elvovex.lib.remote.mail.topic;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.e.topic.AccountId;
import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * EntryInfoCodec
 * versions:
 *   1: account, topic, owner
 */
final class EntryInfoCodec extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object o) {
		writeEntryInfo(writer, (EntryInfo)o);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return readEntryInfo(reader, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void writeEntryInfo(Writer writer, EntryInfo entry) {
		// version 1
		writer.writeCount(1);
		// data
		AccountId.codec.writeNullable(writer, entry.account);
		// This order must match readEntryInfo, or a read would decode each field with the wrong
		// codec.
		AudienceId.codec.writeNullable(writer, entry.topic);
		Member.serializer.writeNullable(writer, entry.owner);
	}

	/**
	 * Version is not checked, so every entry is read with this one layout.
	 */
	protected EntryInfo readEntryInfo(SerialDecoder reader, int version) throws TaskException {
		// version 1
		EntryInfo entry = new EntryInfo((AccountId)AccountId.codec.readNullable(reader));
		entry.topic = (AudienceId)AudienceId.codec.readNullable(reader);
		entry.owner = (Member)Member.serializer.readNullable(reader);
		return entry;
	}

}
