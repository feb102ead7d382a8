/*
 * Serializes an AudienceId as version count 1 and its Suid; reading wraps the decoded Suid in a
 * new AudienceId.
 */
package com.elvovex.lib.b.e.topic;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.Suid;

/**
 * AudienceIdCodec
 * versions:
 *   1: id
 */
final class AudienceIdCodec extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object o) {
		writeAudienceId(writer, (AudienceId)o);
	}
	
	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return readAudienceId(reader, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeAudienceId(Writer writer, AudienceId audienceId) {
		// version
		writer.writeCount(1);

		// No separate audience field is written, because AudienceId.getAudience derives the
		// audience from the Suid's type.
		Suid.SERIALIZER.writeNullable(writer, audienceId.getId());
	}

	protected AudienceId readAudienceId(SerialDecoder reader, int version) throws TaskException {
		// The version argument is ignored; the layout read is version 1's.
		return new AudienceId((Suid)Suid.SERIALIZER.readNullable(reader));
	}
	
}
