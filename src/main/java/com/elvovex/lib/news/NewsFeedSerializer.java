/*
 * Writes a news feed as a count of 1, its nullable source and its enabled flag. It rebuilds the
 * feed by reading the source and the flag back in that order, with the source handled by
 * NewsFeedSource's own serializer.
 */
package com.elvovex.lib.news;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * News feed serializer.
 */
final class NewsFeedSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object o) {
		writeFeed(out, (NewsFeed)o);
	}
	
	@Override
	protected Object readBody(SerialDecoder in, int typeTag) throws TaskException {
		return readFeed(in, typeTag);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	

	protected void writeFeed(Writer out, NewsFeed feed) {
		out.writeCount(1);
		NewsFeedSource.SERIALIZER.writeNullable(out, feed.source);
		out.writeBoolean(feed.enabled);
	}

	protected NewsFeed readFeed(SerialDecoder in, int typeTag) throws TaskException {
		// The source is read first because the constructor requires it, and enabled is the next
		// value after it in the stream.
		NewsFeed feed = new NewsFeed((NewsFeedSource)NewsFeedSource.SERIALIZER.readNullable(in));
		feed.enabled = in.readBoolean();
		return feed;
	}
	
}
