/*
 * Converts an Idol to and from a stream by storing only its Suid through Suid.SERIALIZER, so the
 * Suid is the only state of an Idol that is kept.
 */
package com.elvovex.lib.idol.animation;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.Suid;

final class IdolSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object body) {
		write(out, (Idol)body);
	}

	@Override
	protected Object readBody(SerialDecoder in, int id) throws TaskException {
		return read(in, id);
	}

	@Override
	protected int typeTag() {
		return 0x01;
	}

	/** Write this idol. */
	protected void write(Writer out, Idol item) {
		out.writeCount(1);

		// suid
		Suid.SERIALIZER.writeNullable(out, item.getSuid());
	}

	/** Read this idol. */
	protected Idol read(SerialDecoder in, int id) throws TaskException {
		// The Suid read here, which may be null, goes straight into the Idol(Suid) constructor.
		return new Idol((Suid)Suid.SERIALIZER.readNullable(in));
	}

}
