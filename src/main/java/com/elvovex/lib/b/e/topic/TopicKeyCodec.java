/*
 * Writes a TopicKey as version count 1, then the audience id, user and default user taken from its
 * pair, and reads these three back into the constructor.
 */
package com.elvovex.lib.b.e.topic;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.account.access.Member;

/**
 * TopicKeyCodec
 * versions:
 *   1: topic id, user, default user
 */
final class TopicKeyCodec extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object o) {
		writeTopicKey(writer, (TopicKey)o);
	}
	
	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return readTopicKey(reader, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeTopicKey(Writer writer, TopicKey topicKey) {
		// version
		writer.writeCount(1);
		
		// These casts rely on the layout TopicKey's constructor builds: a ComparablePair whose
		// first element is a DiscussionKey.
		AudienceId.codec.writeNullable(writer, ((DiscussionKey)((ComparablePair)topicKey.getValue()).getFirst()).getForum());
		Member.serializer.writeNullable(writer, ((DiscussionKey)((ComparablePair)topicKey.getValue()).getFirst()).getUser());
		Member.serializer.writeNullable(writer, ((ComparablePair)topicKey.getValue()).getSecond());
	}

	protected TopicKey readTopicKey(SerialDecoder reader, int version) throws TaskException {
		// Java evaluates arguments left to right, so the three reads happen in the written order:
		// id, user, default user. version is not consulted.
		return new TopicKey((AudienceId)AudienceId.codec.readNullable(reader), (Member)Member.serializer.readNullable(reader), (Member)Member.serializer.readNullable(reader));
	}
	
}
