/*
 * Writes a DiscussionKey as a count of 1, then the nullable forum and the nullable user, taken
 * straight from the pair. read rebuilds the key from a forum and a user read in that same order.
 * The version argument is not consulted when reading.
 */
package com.elvovex.lib.b.e.topic;

import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.account.access.Member;

final class DiscussionKeySerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (DiscussionKey)object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return read(reader, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
  protected void write(Writer writer, DiscussionKey discussionKey) {
    writer.writeCount(1);
    AudienceId.codec.writeNullable(writer, ((ComparablePair)discussionKey.getValue()).getFirst());
    Member.serializer.writeNullable(writer, ((ComparablePair)discussionKey.getValue()).getSecond());
  }

  /**
   * The order of the reads must match write, since the stream carries no field names.
   */
  protected DiscussionKey read(SerialDecoder reader, int version) throws TaskException {
  	AudienceId forum = (AudienceId)AudienceId.codec.readNullable(reader);
  	Member user = (Member)Member.serializer.readNullable(reader);
    return new DiscussionKey(forum, user);
  }	

}
