/*
 * Streams a Topic under type tag 3 by writing its fields in a fixed sequence and reading them back
 * in that same sequence into a new Topic. Fields from later versions are read conditionally:
 * created only when the stored version is at least 2, otherwise null, and settings only from
 * version 3, otherwise ReportReason.NONE. Any change to field order has to be made in both
 * writeTopic and readTopic together.
 */
package com.elvovex.lib.forum.model;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.GameSettings;
import com.elvovex.lib.game.reward.GameStep;
import com.elvovex.lib.game.reward.Scenario;
import com.elvovex.lib.match.type.state.TimedEntryList;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.time.Time;

final class GameRecordSerializerSub extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		writeTopic(writer, (Topic) object);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return readTopic(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 3;
	}
	
	protected void writeTopic(Writer writer, Topic value) {
		// version 1
		writer.writeCount(1); 
		
		Category.SERIALIZER.writeNullable(writer, value.holder);
		writer.writeBoolean(value.archived);
		Member.serializer.writeNullable(writer, value.user);
		writer.writeString(value.title);
		writer.writeString(value.summary);
		Pict.CODEC.writeNullable(writer, value.recipient);
		writer.writeLength(value.count);
		writer.writeString(value.label);

		Scenario.serializer.writeNullable(writer, value.topicForum);
		GameConfig.serializer.writeNullable(writer, value.status);
		GameSettings.serializer.writeNullable(writer, value.meta);
		GameStep.SERIALIZER.writeNullable(writer, value.kind);
		TimedEntryList.serializer.writeNullable(writer, value.tag);
		
		// version 2
		writer.writeCount(2); 
		
		Time.serializer.writeNullable(writer, value.created);
		
		// version 1
		writer.writeCount(1); 
		
		Time.serializer.writeNullable(writer, value.modified);
		
		// version 3
		writer.writeCount(3); 
		
		ReportReason.SERIALIZER.writeNullable(writer, value.settings);
		
		// version 1
		writer.writeCount(1); 
		
		writer.writeLong(value.timestamp);
		Time.serializer.writeNullable(writer, value.start);
		Time.serializer.writeNullable(writer, value.end);
	}

	protected Topic readTopic(SerialDecoder decoder, int version) throws TaskException {
		// The holder Category comes first in the stream because the Topic is constructed from it
		// before the remaining fields are assigned.
		Topic topic = new Topic((Category) Category.SERIALIZER.readNullable(decoder));
		topic.archived = decoder.readBoolean();
		
		topic.user = (Member) Member.serializer.readNullable(decoder);
		topic.title = decoder.readString();
		topic.summary = decoder.readString();
		topic.recipient = (Pict) Pict.CODEC.readNullable(decoder);
		topic.count = decoder.readInt();
		topic.label = decoder.readString();

		topic.topicForum = (Scenario) Scenario.serializer.readNullable(decoder);
		topic.status = (GameConfig) GameConfig.serializer.readNullable(decoder);
		topic.meta = (GameSettings) GameSettings.serializer.readNullable(decoder);
		topic.kind = (GameStep) GameStep.SERIALIZER.readNullable(decoder);
		topic.tag = (TimedEntryList) TimedEntryList.serializer.readNullable(decoder);

		// Example: data stored at version 1 carries no created value, so created becomes null and
		// the next read goes straight to modified.
		if (version >= 2) {
			topic.created = (Time) Time.serializer.readNullable(decoder);
		} else {
			topic.created = null;
		}
		topic.modified = (Time) Time.serializer.readNullable(decoder);
		
		// A stream below version 3 has no reason entry, so the field falls back to the NONE
		// constant rather than null.
		if (version >= 3) {
			// version 3: ReportReason
			
			topic.settings = (ReportReason) ReportReason.SERIALIZER.readNullable(decoder);
		} else {
			topic.settings = ReportReason.NONE;
		}

		// These three trailing fields are read for every version, after modified and, from version
		// 3 on, after the reason.
		topic.timestamp = decoder.readLong();
		topic.start = (Time) Time.serializer.readNullable(decoder);
		topic.end = (Time) Time.serializer.readNullable(decoder);

		return topic;
	}
	
}
