/*
 * Stores a feed source as the two halves of its pair, the news board first and the entry author
 * second, each through its type's nullable serializer. Reading takes them back in the same order
 * and passes them to the NewsFeedSource constructor, which builds the pair again.
 */
package com.elvovex.lib.news;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.ComparablePair;

/**
 * News feed source serializer.
 */
final class NewsFeedSourceSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object o) {
		writeFeedSource(out, (NewsFeedSource)o);
	}
	
	@Override
	protected Object readBody(SerialDecoder in, int typeTag) throws TaskException {
		return readFeedSource(in, typeTag);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	

	protected void writeFeedSource(Writer out, NewsFeedSource source) {
		out.writeCount(1);
		// The cast to ComparablePair holds for sources built by the shown constructor, which wraps
		// the board as first and the author as second.
		NewsBoard.SERIALIZER.writeNullable(out, ((ComparablePair)source.getPair()).getFirst());
		Member.serializer.writeNullable(out, ((ComparablePair)source.getPair()).getSecond());
	}

	protected NewsFeedSource readFeedSource(SerialDecoder in, int typeTag) throws TaskException {
		// read source
		NewsBoard board = (NewsBoard)NewsBoard.SERIALIZER.readNullable(in);
		// The author must be read after the board to match the order writeFeedSource uses.
		Member entryAuthor = (Member)Member.serializer.readNullable(in);
		// construct
		return new NewsFeedSource(board, entryAuthor);
	}

}
