/*
 * Serializes a NameValue by writing a count of 1, then its name and then its value as strings.
 * Reading returns a new NameValue built from two strings read in that same order. writeBody and
 * readBody cast their arguments and hand off to writePair and readPair.
 */
package com.elvovex.lib.pairs;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class PairSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object o) {
		writePair(writer, (NameValue)o);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return readPair(reader, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

    protected void writePair(Writer writer, NameValue pair) {
        writer.writeCount(1);
        writer.writeString(pair.name);
        writer.writeString(pair.value);
    }

    protected NameValue readPair(SerialDecoder reader, int version) throws TaskException {
        // Java evaluates arguments left to right, so the first string read becomes the name and
        // the second the value, matching the write order.
        return new NameValue(reader.readString(), reader.readString());
    }

}
