/*
 * Writes a news topic as a count of 1, its nullable category member and its nullable board, and
 * rebuilds the topic from those values read in the same order.
 */
package com.elvovex.lib.news;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * News topic serializer.
 */
final class NewsTopicSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object o) {
		writeTopic(out, (NewsTopic)o);
	}
	
	@Override
	protected Object readBody(SerialDecoder in, int typeTag) throws TaskException {
		return readTopic(in, typeTag);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	

	protected void writeTopic(Writer out, NewsTopic topic) {
		out.writeCount(1);
		// Here the category comes before the board, the reverse of the entry layout, and readTopic
		// follows this order.
		Member.serializer.writeNullable(out, topic.category);
		NewsBoard.SERIALIZER.writeNullable(out, topic.board);
	}

	protected NewsTopic readTopic(SerialDecoder in, int typeTag) throws TaskException {
		// The category goes into the constructor and the board is assigned afterwards, so a topic
		// written with a null board comes back with a null board.
		NewsTopic topic = new NewsTopic((Member)Member.serializer.readNullable(in));
		topic.board = (NewsBoard)NewsBoard.SERIALIZER.readNullable(in);
		return topic;
	}
	
}
