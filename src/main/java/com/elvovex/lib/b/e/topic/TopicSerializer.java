/*
 * Encodes a Topic as a count of 1, the nullable forum, title and description as plain strings,
 * then the nullable picture data and the attachments time. read builds the Topic around the
 * decoded forum and reads the remaining fields in the same order, ignoring the version argument.
 */
package com.elvovex.lib.b.e.topic;

import com.elvovex.lib.time.Time;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class TopicSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (Topic)object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return read(reader, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
  protected void write(Writer writer, Topic topic) {
    writer.writeCount(1);
    AudienceId.codec.writeNullable(writer, topic.forum);
    // Title and description go through writeString rather than a nullable codec, matching
    // readString on the read side.
    writer.writeString(topic.title);
    writer.writeString(topic.description);
    Pict.CODEC.writeNullable(writer, topic.data);
    Time.SERIALIZER.writeNullable(writer, topic.attachments);
  }

  protected Topic read(SerialDecoder reader, int version) throws TaskException {
  	Topic topic = new Topic((AudienceId)AudienceId.codec.readNullable(reader));
  	topic.title = reader.readString();
  	topic.description = reader.readString();
  	// Assigned directly, so the specialized check in setPict is not applied on read.
  	topic.data = (Pict)Pict.CODEC.readNullable(reader);
  	topic.attachments = (Time)Time.SERIALIZER.readNullable(reader);
    return topic;
  }	

}
