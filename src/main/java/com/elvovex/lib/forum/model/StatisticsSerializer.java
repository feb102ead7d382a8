/*
 * Writes Statistics as a count, its ticket, owner time, boxed last post, member and boxed last
 * activity, followed by the counters, and readStatistics reads them back in that order.
 * readStatistics takes the view counter from the stream only when version is 2 or higher.
 */
package com.elvovex.lib.forum.model;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.Time;

final class StatisticsSerializer extends ObjectSerializer {

	protected void writeBody(Writer out, Object obj) {
		writeStatistics(out, (Statistics)obj);
	}
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readStatistics(in, version);
	}
	
	protected int typeTag() {
		// Returns 2, while the other serializers in this package return 1.
		return 2;
	}

	protected void writeStatistics(Writer out, Statistics entity) {
		out.writeCount(1);
		Ticket.SERIALIZER.writeNullable(out, entity.holder);
		Time.serializer.writeNullable(out, entity.owner);
		out.writeBoxedLong(entity.lastPost);
		Member.serializer.writeNullable(out, entity.user);
		out.writeBoxedLong(entity.lastActive);
		out.writeCount(2);
		out.writeLong(entity.views);
		out.writeCount(1);
		out.writeLong(entity.replies);
		out.writeLong(entity.sticky);
	}
	protected Statistics readStatistics(SerialDecoder in, int version) throws TaskException {
		Statistics entity = new Statistics((Ticket)Ticket.SERIALIZER.readNullable(in));
		entity.owner = (Time)Time.serializer.readNullable(in);
		entity.lastPost = in.readLongOrNull();
		entity.user = (Member)Member.serializer.readNullable(in);
		entity.lastActive = in.readLongOrNull();
		// A stream with version below 2 carries no view count, so views is set to 0 and reading
		// goes straight on to replies; with version 1, replies is read right after lastActive.
		if (version >= 2) {
			entity.views = in.readLong();
		} else {
			entity.views = 0;
		}
		entity.replies = in.readLong();
		entity.sticky = in.readLong();
		return entity;
	}
	
}
