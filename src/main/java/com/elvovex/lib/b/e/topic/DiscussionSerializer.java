/*
 * Encodes a Discussion field by field: a count of 1, the key through DiscussionKey.SERIALIZER,
 * then target, group role and image id, and finally the flag as a plain boolean. read consumes the
 * same sequence and assigns the package-private fields directly. The audience and self-talk checks
 * of the factory methods therefore do not run on decoded data. Both methods must change together,
 * since the stream carries no field names.
 */
package com.elvovex.lib.b.e.topic;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.auth.key.Role;
import com.elvovex.lib.account.access.Member;

final class DiscussionSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (Discussion)object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return read(reader, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
  
  protected void write(Writer writer, Discussion discussion) {
    writer.writeCount(1);
    DiscussionKey.SERIALIZER.writeNullable(writer, discussion.key);
    Member.serializer.writeNullable(writer, discussion.target);
    Role.serializer.writeNullable(writer, discussion.groupInfo);
    AccountId.codec.writeNullable(writer, discussion.image);
    writer.writeBoolean(discussion.flagged);
  }

  protected Discussion read(SerialDecoder reader, int version) throws TaskException {
  	Discussion discussion = new Discussion((DiscussionKey)DiscussionKey.SERIALIZER.readNullable(reader));
  	discussion.target = (Member)Member.serializer.readNullable(reader);
  	discussion.groupInfo = (Role)Role.serializer.readNullable(reader);
  	discussion.image = (AccountId)AccountId.codec.readNullable(reader);
  	discussion.flagged = reader.readBoolean();
    return discussion;
  }	

}
