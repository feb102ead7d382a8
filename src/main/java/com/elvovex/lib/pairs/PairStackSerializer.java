/*
 * Writes a PairStack as a count of 1, then its size, then each element from index 0 upward through
 * NameValue.serializer.writeNullable. Reading takes an int length and appends that many elements
 * through readNullable in the same order.
 */
package com.elvovex.lib.pairs;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class PairStackSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object o) {
		writePairStack(writer, (PairStack)o);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return readPairStack(reader, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

    protected void writePairStack(Writer writer, PairStack stack) {
        writer.writeCount(1);
        int length = stack.size();
        writer.writeLength(length);
        for (int index = 0; index < length; index++){
        	NameValue.serializer.writeNullable(writer, stack.get(index));
        }
    }

    protected PairStack readPairStack(SerialDecoder reader, int version) throws TaskException {
        int length = reader.readInt();
        // Starts with capacity 0 and grows as elements arrive; using add rather than push keeps
        // the decoded order, so the top stays at index 0 instead of being reversed.
        PairStack stack = new PairStack(0);
        for (int index = 0; index < length; index++){
        	stack.add(NameValue.serializer.readNullable(reader));
        }
        return stack;
    }

}
