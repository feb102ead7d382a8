/*
 * Turns a LocalizedEntry into a stream and back. It writes a version count, then all twelve fields
 * in a fixed order, and reads them in that same order into a fresh entry. Nested keys, members,
 * locales, times and moments go through their own serializers' writeNullable and readNullable.
 * Strings use the writer's string form.
 */
package com.elvovex.lib.localized;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.account.access.Member;

final class LocalizedEntrySerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (LocalizedEntry)object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return read(reader, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void write(Writer writer, LocalizedEntry entry) {
  	// The fields below form the version 1 layout. The sequence must match read exactly.
  	int version = 1;
  	writer.writeCount(version);
  	
  	// version = 1
		TextKey.serializer.writeNullable(writer, entry.key);
  	// Each field is written in the order read consumes it. Swapping two lines here without the
  	// same swap in read shifts every later field.
  	writer.writeString(entry.value);
  	Member.serializer.writeNullable(writer, entry.user);
  	writer.writeString(entry.altValue);
  	writer.writeString(entry.pendValue);
  	Member.serializer.writeNullable(writer, entry.pendUser);
  	LocaleSettings.serializer.writeNullable(writer, entry.entryLocale);
  	writer.writeString(entry.extra);
  	Time.serializer.writeNullable(writer, entry.lock);
  	Moment.serializer.writeNullable(writer, entry.info);
  	Time.serializer.writeNullable(writer, entry.primaryLock);
  	Time.serializer.writeNullable(writer, entry.fallbackLock);
	}
		
	protected LocalizedEntry read(SerialDecoder reader, int version) throws TaskException {
		// The entry starts with a null key, which is replaced once the key is decoded. The version
		// argument is not consulted, so every stream is decoded with the version 1 layout.
		// Assigning the fields directly also skips the default-locale checks in setPendValue,
		// setPendUser and setLock.
		LocalizedEntry entry = new LocalizedEntry(null);
  	
  	// version = 1
  	entry.key = (TextKey)TextKey.serializer.readNullable(reader);
  	entry.value = reader.readString();
  	entry.user = (Member)Member.serializer.readNullable(reader);
  	entry.altValue = reader.readString();
  	entry.pendValue = reader.readString();
  	entry.pendUser = (Member)Member.serializer.readNullable(reader);
  	entry.entryLocale = (LocaleSettings)LocaleSettings.serializer.readNullable(reader);
  	entry.extra = reader.readString();
  	entry.lock = (Time)Time.serializer.readNullable(reader);
  	entry.info = (Moment)Moment.serializer.readNullable(reader);
  	entry.primaryLock = (Time)Time.serializer.readNullable(reader);
  	entry.fallbackLock = (Time)Time.serializer.readNullable(reader);
  	
    return entry;
	}

}
