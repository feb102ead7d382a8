package com.elvovex.lib.account;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.math.Version;

/**
 * The Java object serializer for the PackSpec class.
 */
final class TokenSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		writeToken(out, (PackSpec)object);
	}

	@Override
	protected Object readBody(SerialDecoder in, int recordVer) throws TaskException {
		return readToken(in, recordVer);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeToken(Writer out, PackSpec token) {
		// the current version is used to write this class
		int version = 1;
		
		out.writeCount(version);
		PackKey.SERIALIZER.writeNullable(out, token.pack);
		Version.CODEC.writeNullable(out, token.version);
		out.writeBytes(token.data);
	}

	/**
	 * Reads a PackSpec from a decoder.
	 */
	protected PackSpec readToken(SerialDecoder in, int recordVer) throws TaskException {
		// we have a simple format, so the current version is used

		PackSpec token = new PackSpec(
			(PackKey)PackKey.SERIALIZER.readNullable(in),
			(Version)Version.CODEC.readNullable(in)
		);
		token.data = in.readBytes();
		
		return token;
	}
	
}
