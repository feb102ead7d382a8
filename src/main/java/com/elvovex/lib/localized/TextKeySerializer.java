/*
 * Writes a TextKey flat, as a version count, owner, locale and text, rather than as a nested
 * OwnerLocaleKey. It reads the three values back in that order into a new key built by the
 * constructor.
 */
package com.elvovex.lib.localized;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class TextKeySerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (TextKey)object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return read(reader, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void write(Writer writer, TextKey textKey) {
  	int version = 1;
  	writer.writeCount(version);
  	
  	// version = 1
  	Version.CODEC.writeNullable(writer, textKey.getOwner());
  	// getLocale rebuilds the locale from its stored name, so that rebuilt locale is what reaches
  	// the stream.
  	LocaleSettings.serializer.writeNullable(writer, textKey.getLocale());
  	writer.writeString(textKey.getText());
	}
		
	protected TextKey read(SerialDecoder reader, int version) throws TaskException {
  	// version = 1
  	Version organization = (Version)Version.CODEC.readNullable(reader);
  	LocaleSettings locale = (LocaleSettings)LocaleSettings.serializer.readNullable(reader);
  	String text = reader.readString();
    return new TextKey(organization, locale, text);
	}

}
