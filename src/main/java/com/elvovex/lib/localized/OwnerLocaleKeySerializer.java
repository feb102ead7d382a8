/*
 * Writes an OwnerLocaleKey as a version count, then the owner, then the locale. It reads the key
 * back by passing the decoded owner and locale to the constructor.
 */
package com.elvovex.lib.localized;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class OwnerLocaleKeySerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (OwnerLocaleKey)object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return read(reader, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	@SuppressWarnings("unchecked")
	protected void write(Writer writer, OwnerLocaleKey ownerLocaleKey) {
  	int version = 1;
  	writer.writeCount(version);
  	
  	// version = 1
  	Version.CODEC.writeNullable(writer, ((ComparablePair)ownerLocaleKey.getPair()).getFirst());
  	LocaleSettings.serializer.writeNullable(writer, ownerLocaleKey.getLocale());
	}
		
	protected OwnerLocaleKey read(SerialDecoder reader, int version) throws TaskException {
  	// version = 1
  	Version organization = (Version)Version.CODEC.readNullable(reader);
  	LocaleSettings locale = (LocaleSettings)LocaleSettings.serializer.readNullable(reader);
    return new OwnerLocaleKey(organization, locale);
	}

}
