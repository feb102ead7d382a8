/*
 * Converts an IdolAnimation to and from a stream as two nullable parts: first the Idol through
 * Idol.serializer, then the Animation through Animation.serializer.
 */
package com.elvovex.lib.idol.animation;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class IdolAnimationSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object body) {
		write(out, (IdolAnimation)body);
	}

	@Override
	protected Object readBody(SerialDecoder in, int id) throws TaskException {
		return read(in, id);
	}

	@Override
	protected int typeTag() {
		return 0x01;
	}

	/** Write this idol animation. */
	protected void write(Writer out, IdolAnimation item) {
		out.writeCount(1);

		// idol
		Idol.serializer.writeNullable(out, item.idol);

		// animation
		Animation.serializer.writeNullable(out, item.animation);
	}

	/** Read this idol animation. */
	protected IdolAnimation read(SerialDecoder in, int id) throws TaskException {
		// The idol is read first because the IdolAnimation constructor needs it; the animation,
		// written second, is then assigned straight to the package-private field and may be null.
		IdolAnimation result = new IdolAnimation((Idol)Idol.serializer.readNullable(in));

		// animation
		result.animation = (Animation)Animation.serializer.readNullable(in);

		return result;
	}

}
