/*
 * Writes the owner link first, then the account, folder time, nickname, realm key, limits and
 * quota, and reads them back in the same order. The owner must come first because readBody passes
 * it to the MailSettings constructor before filling the other fields. Every object goes through
 * its type's nullable methods, so null fields come back as null.
 */
package com.elvovex.lib.account.access;

import com.elvovex.lib.boot.config.Configuration;
import com.elvovex.lib.boot.config.Identity;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.software.release.SoftwareKey;

/* package */ final class MailSettingsSerializer extends ObjectSerializer<MailSettings> {
	
	@Override
	protected void writeBody(Writer writer, MailSettings value) {
		writer.writeCount(1);

		MailFolder.SERIALIZER.writeNullable(writer, value.owner);

		Member.serializer.writeNullable(writer, value.account);
		Time.SERIALIZER.writeNullable(writer, value.folder);
		writer.writeString(value.nickname);
		// realm uses SoftwareKey.codec and nickname uses plain writeString; each read call in
		// readBody mirrors the write call at the same position.
		SoftwareKey.codec.writeNullable(writer, value.realm);
		Configuration.SERIALIZER.writeNullable(writer, value.limits);
		Identity.SERIALIZER.writeNullable(writer, value.quota);
	}

	@Override
	protected MailSettings readBody(SerialDecoder reader, int version) throws TaskException {
		MailSettings value = new MailSettings((MailFolder)MailFolder.SERIALIZER.readNullable(reader));
		value.account = (Member)Member.serializer.readNullable(reader);
		value.folder = (Time)Time.SERIALIZER.readNullable(reader);
		value.nickname = reader.readString();
		value.realm = (SoftwareKey)SoftwareKey.codec.readNullable(reader);
		value.limits = (Configuration)Configuration.SERIALIZER.readNullable(reader);
		value.quota = (Identity)Identity.SERIALIZER.readNullable(reader);
		return value;
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
}
