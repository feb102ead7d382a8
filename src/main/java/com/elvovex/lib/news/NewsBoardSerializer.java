/*
 * Writes a news board as a count of 1 followed by its nullable suid, and rebuilds a board by
 * reading that suid back into a new instance.
 */
package com.elvovex.lib.news;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.Suid;

/**
 * News board serializer.
 */
final class NewsBoardSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object o) {
		writeBoard(out, (NewsBoard)o);
	}
	
	@Override
	protected Object readBody(SerialDecoder in, int typeTag) throws TaskException {
		return readBoard(in, typeTag);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	

	protected void writeBoard(Writer out, NewsBoard board) {
		out.writeCount(1);
		// The suid may be null, and its nullable write pairs with the nullable read in readBoard.
		Suid.SERIALIZER.writeNullable(out, board.getSuid());
	}

	protected NewsBoard readBoard(SerialDecoder in, int typeTag) throws TaskException {
		return new NewsBoard((Suid)Suid.SERIALIZER.readNullable(in));
	}

}
