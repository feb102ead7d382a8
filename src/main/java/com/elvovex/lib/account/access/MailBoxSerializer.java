/*
 * Writes a MailBox field by field and reads the fields back in the same order, starting with the
 * account so the box can be constructed. title sits between nickname and the profile fields, and
 * readBody reads it only when version is at least 2; older data leaves it null. typeTag returns 2
 * here.
 */
package com.elvovex.lib.account.access;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.pairs.PairStack;
import com.elvovex.lib.profile.type.ProfileType;
import com.elvovex.lib.profile.type.LanguageSkills;
import com.elvovex.lib.profile.type.RelationshipStatus;

/* package */ final class MailBoxSerializer extends ObjectSerializer<MailBox> {
	
	@Override
	protected void writeBody(Writer writer, MailBox value) {
		writer.writeCount(1);
		
		Member.serializer.writeNullable(writer, value.account);
		Pict.CODEC.writeNullable(writer, value.contact);
		writer.writeString(value.name);
		writer.writeString(value.nickname);
		
		// the title was added with version 2
		writer.writeCount(2);
		// title stays between nickname and groupRef on both sides; moving it would shift every
		// later field for readers.
		writer.writeString(value.title);
		
		writer.writeCount(1);
		ProfileType.SERIALIZER.writeNullable(writer, value.groupRef);
		RelationshipStatus.serializer.writeNullable(writer, value.rule);
		LanguageSkills.serializer.writeNullable(writer, value.schedule);
		PairStack.serializer.writeNullable(writer, value.reference);
	}

	@Override
	protected MailBox readBody(SerialDecoder reader, int version) throws TaskException {
		MailBox value = new MailBox((Member)Member.serializer.readNullable(reader));
		value.contact = (Pict)Pict.CODEC.readNullable(reader);
		value.name = reader.readString();
		value.nickname = reader.readString();

		if (version >= 2) {
			value.title = reader.readString();
		} else {
			// Data of version 1 has no title, so the next value read is groupRef.
			value.title = null;
		}

		value.groupRef = (ProfileType)ProfileType.SERIALIZER.readNullable(reader);
		value.rule = (RelationshipStatus)RelationshipStatus.serializer.readNullable(reader); 
		value.schedule = (LanguageSkills)LanguageSkills.serializer.readNullable(reader);
		value.reference = (PairStack)PairStack.serializer.readNullable(reader);
		return value;
	}
	
	@Override
	protected int typeTag() {
		return 2;
	}
}
