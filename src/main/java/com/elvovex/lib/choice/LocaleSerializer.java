/*
 * Serializes LocaleSettings under type tag 1 as a field count of 1 followed by the language and
 * then the country, each written in nullable form through its own type's serializer; reading
 * decodes the two values in the same order and rebuilds the settings with LocaleSettings.of.
 */
package com.elvovex.lib.choice;

import com.elvovex.lib.country.Country;
import com.elvovex.lib.country.Language;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class LocaleSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (LocaleSettings)object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int length) throws TaskException {
		return read(reader, length);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}

	protected void write(Writer writer, LocaleSettings locale) {
		// always stores a field count of 1...
		writer.writeCount(1);

		// store language and country...
		Language.serializer.writeNullable(writer, locale.getLanguage());
		// Country must follow language, because read decodes them in this order.
		Country.serializer.writeNullable(writer, locale.getCountry());
	}
	
	protected LocaleSettings read(SerialDecoder reader, int length) throws TaskException {
		 return LocaleSettings.of((Language)Language.serializer.readNullable(reader), (Country)Country.serializer.readNullable(reader));
	}

}
