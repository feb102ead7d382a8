/*
 * Serialises a Language as a count of one followed by its code string, and rebuilds it from the
 * code with Language.forCode.
 */
package com.elvovex.lib.country;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class LanguageAdapter extends ObjectSerializer {

	// methods
	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (Language)object);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return read(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void write(Writer writer, Language language) {
		// Exactly one value follows the count: the normalised code from getCode.
		writer.writeCount(1);
		writer.writeString(language.getCode());
	}

	protected Language read(SerialDecoder decoder, int version) throws TaskException {
		// The version is not used. A code that forCode does not know reads back as null.
		return Language.forCode(decoder.readString());
	}


}
