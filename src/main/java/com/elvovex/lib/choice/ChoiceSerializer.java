/*
 * Serializes Choice values for the ObjectSerializer framework under type tag 1: writing stores a
 * field count of 1 and then the choice's boxed Boolean, and reading turns a nullable boolean back
 * into a Choice.
 */
package com.elvovex.lib.choice;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class ChoiceSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (Choice)object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int length) throws TaskException {
		return read(reader, length);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}

	protected void write(Writer writer, Choice choice) {
		// always stores a field count of 1...
		writer.writeCount(1);

		// store choice...
		writer.writeBoxedBoolean(choice.getValue());
	}
	
	protected Choice read(SerialDecoder reader, int length) throws TaskException {
		// A null value maps back to DEFAULT, true to CHOICE_ON and false to CHOICE_OFF, the
		// reverse of getValue on write.
		return Choice.fromBoolean(reader.readBooleanOrNull());
	}

}
