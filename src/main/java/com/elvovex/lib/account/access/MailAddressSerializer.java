/*
 * Writes every field of a MailAddress in a fixed order and reads them back in that same order. The
 * account comes first so readBody can pass it to the MailAddress constructor. Object fields go
 * through the nullable methods of their own serializers, and label and address through writeString
 * and readString. The read side has no field tags and relies on position alone, so adding,
 * removing or reordering a field on one side shifts every later field on the other.
 */
package com.elvovex.lib.account.access;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.core.pict.LazyPict;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.country.Country;
import com.elvovex.lib.profile.type.Gender;

/* package */ final class MailAddressSerializer extends ObjectSerializer<MailAddress> {
	
	@Override
	protected void writeBody(Writer writer, MailAddress value) {
		writer.writeCount(1);
		
		Member.serializer.writeNullable(writer, value.account);
		AccountStatus.SERIALIZER.writeNullable(writer, value.status);
		AccountTier.SERIALIZER.writeNullable(writer, value.verification);
		AccountFlags.SERIALIZER.writeNullable(writer, value.type);
		writer.writeString(value.label);
		writer.writeString(value.address);
		LazyPict.SERIALIZER.writeNullable(writer, value.contact);
		Time.SERIALIZER.writeNullable(writer, value.primaryFolderRef);
		Time.SERIALIZER.writeNullable(writer, value.inboxRef);
		Time.SERIALIZER.writeNullable(writer, value.archiveRef);
		// trashRef, the value read back by getPolicy, goes before settings and policy, and
		// readBody keeps the same order.
		Time.SERIALIZER.writeNullable(writer, value.trashRef);
		// The settings field holds a Gender and the policy field holds a Country, each written by
		// that type's own serializer.
		Gender.serializer.writeNullable(writer, value.settings);
		Country.serializer.writeNullable(writer, value.policy);
	}

	@Override
	protected MailAddress readBody(SerialDecoder reader, int version) throws TaskException {
		// The decoded account may be null, and it becomes the value used by getKey, equals and
		// hashCode.
		MailAddress value = new MailAddress((Member)Member.serializer.readNullable(reader));
		value.status = (AccountStatus)AccountStatus.SERIALIZER.readNullable(reader);
		value.verification = (AccountTier)AccountTier.SERIALIZER.readNullable(reader);
		value.type = (AccountFlags)AccountFlags.SERIALIZER.readNullable(reader);
		value.label = reader.readString();
		value.address = reader.readString();
		value.contact = (LazyPict)LazyPict.SERIALIZER.readNullable(reader);
		value.primaryFolderRef = (Time)Time.SERIALIZER.readNullable(reader);
		value.inboxRef = (Time)Time.SERIALIZER.readNullable(reader);
		value.archiveRef = (Time)Time.SERIALIZER.readNullable(reader);
		value.trashRef = (Time)Time.SERIALIZER.readNullable(reader);
		value.settings = (Gender)Gender.serializer.readNullable(reader); 
		value.policy = (Country)Country.serializer.readNullable(reader);
		return value;
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
}
