/*
 * Converts FileKey to and from a stream under type tag 1. Writing emits a version count of 1, then
 * the key's Suid id as a nullable value; reading rebuilds the FileKey from that one Suid, with the
 * version passed in as a parameter rather than read here.
 */
package com.elvovex.lib.session.data;

import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class FileKeySerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer encoder, Object object) {
		writeFileKey(encoder, (FileKey)object);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return readFileKey(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void writeFileKey(Writer encoder, FileKey file) {
		// write version
		encoder.writeCount(1);

		// write content
		Suid.SERIALIZER.writeNullable(encoder, file.getId());
	}

	protected FileKey readFileKey(SerialDecoder decoder, int version) throws TaskException {
		return new FileKey((Suid) Suid.SERIALIZER.readNullable(decoder));
	}

}
