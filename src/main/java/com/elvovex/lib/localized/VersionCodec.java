/*
 * Encodes a Version as a revision count followed by its Suid id through the nullable Suid
 * serializer. Decoding reads the id and wraps it in a new Version.
 */
package com.elvovex.lib.localized;

import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class VersionCodec extends ObjectSerializer {

	@Override
	protected int typeTag() {
		return 1;
	}

	@Override
	protected void writeBody(Writer writer, Object object) {
		writeVersion(writer, (Version)object);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int type) throws TaskException {
		return readVersion(decoder, type);
	}

	/**
	 * The id is the only state written, so no other NamedImpl state survives a round trip.
	 */
	protected void writeVersion(Writer writer, Version version) {
		// revision tag
		writer.writeCount(1);
		
		// id
		Suid.SERIALIZER.writeNullable(writer, version.getId());
	}
	
	protected Version readVersion(SerialDecoder decoder, int type) throws TaskException {
		return new Version((Suid)Suid.SERIALIZER.readNullable(decoder));
	}

}
