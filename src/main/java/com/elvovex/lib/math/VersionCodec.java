/*
 * Serializes a Version under type tag 1. writeVersion writes a count of 1, then major and minor as
 * shorts, patch through writeLength, and the stage code or null. readVersion reads major, minor,
 * patch and stage back, mapping the code to a ReleaseStage.
 */
package com.elvovex.lib.math;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Writes a version count, major, minor, patch and the stage code (null without stage).
 */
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
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return readVersion(decoder, version);
	}

	protected void writeVersion(Writer writer, Version version) {
		writer.writeCount(1);
		writer.writeShort(version.major);
		writer.writeShort(version.minor);
		writer.writeLength(version.patch);
		writer.writeString((version.stage != null) ? version.stage.code : null);
	}

	protected Version readVersion(SerialDecoder decoder, int version) throws TaskException {
		short major = decoder.readShort();
		short minor = decoder.readShort();
		int patch = decoder.readInt();
		String stage = decoder.readString();
		// An unknown stage code gives a null stage, the same as a written null.
		return new Version(major, minor, patch, (stage != null) ? ReleaseStage.fromCode(stage) : null);
	}

}
