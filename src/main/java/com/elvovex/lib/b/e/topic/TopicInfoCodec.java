/*
 * Serializes a TopicInfo as version count 1 followed by its eight fields. Decoding reads them in
 * the same order into a new TopicInfo built from the account.
 */
package com.elvovex.lib.b.e.topic;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.account.access.Member;

/**
 * TopicInfoCodec
 * versions:
 *   1: account, role, owner, peer, label, pictures, policy
 */
final class TopicInfoCodec extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object o) {
		writeTopicInfo(writer, (TopicInfo)o);
	}
	
	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return readTopicInfo(reader, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeTopicInfo(Writer writer, TopicInfo info) {
		// version 1
		writer.writeCount(1);
		// data
		AccountId.codec.writeNullable(writer, info.account);
		AudienceId.codec.writeNullable(writer, info.role);
		Member.serializer.writeNullable(writer, info.owner);
		Member.serializer.writeNullable(writer, info.peer);
		// The label is the only field written through writeString rather than a nullable
		// serializer.
		writer.writeString(info.label);
		// secondaryAudience is written before primaryAudience, and readTopicInfo must keep that
		// order. Both are Pict values, so a swap would go unnoticed.
		Pict.CODEC.writeNullable(writer, info.secondaryAudience);
		Pict.CODEC.writeNullable(writer, info.primaryAudience);
		Time.codec.writeNullable(writer, info.policy);
	}

	protected TopicInfo readTopicInfo(SerialDecoder reader, int version) throws TaskException {
		// version 1
		TopicInfo descriptor = new TopicInfo((AccountId)AccountId.codec.readNullable(reader));
		descriptor.role = (AudienceId)AudienceId.codec.readNullable(reader);
		descriptor.owner = (Member)Member.serializer.readNullable(reader);
		descriptor.peer = (Member)Member.serializer.readNullable(reader);
		descriptor.label = reader.readString();
		descriptor.secondaryAudience = (Pict)Pict.CODEC.readNullable(reader);
		descriptor.primaryAudience = (Pict)Pict.CODEC.readNullable(reader);
		descriptor.policy = (Time)Time.codec.readNullable(reader);
		return descriptor;
	}
	
}
