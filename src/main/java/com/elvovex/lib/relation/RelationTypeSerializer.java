/*
 * Writes a RelationType as a part count of 1 and its symbol character, and rebuilds it from that
 * symbol through RelationType.fromSymbol.
 */
package com.elvovex.lib.relation;

import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;

final class RelationTypeSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object obj) {
		// The cast makes Java pick the RelationType overload of writeBody below rather than
		// calling this method again.
		this.writeBody(out, (RelationType)obj);
	}

	@Override
	protected Object readBody(SerialDecoder in, int size) throws TaskException {
		return this.readType(in, size);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void writeBody(Writer out, RelationType obj) {
		// part 1
		out.writeCount(1);
		out.writeChar(obj.symbol);
	}

	protected RelationType readType(SerialDecoder in, int size) throws TaskException {
		// part 1
		char symbol = in.readChar();

		// A symbol that no constant has comes back as null.
		return RelationType.fromSymbol(symbol);
	}

}
