/*
 * Saves an EffectHandle as a version count followed by its sound source, which is written through
 * Sound.SERIALIZER.
 */
package com.elrefen.app.climate;

import com.elvovex.lib.core.pict.Sound;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * A helper class to help serialize effect-handles.
 */
final class EffectHandleSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object objectValue) {
		writeEffectHandle(writer, (EffectHandle) objectValue);
	}

	@Override
	protected Object readBody(SerialDecoder input, int objectTypeId) throws TaskException {
		return readEffectHandle(input, objectTypeId);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeEffectHandle(final Writer writer, final EffectHandle entity) {
		// version
		writer.writeCount(1);
		
		// write body
		// write fields
		Sound.SERIALIZER.write(writer, entity.source);
	}

	/**
	 * Only the source is restored, so the handle comes back with a zero count, no loaded effect
	 * and no fallback. It therefore plays silence until it is retained and loaded, or plays the
	 * default sound if the source read back is null.
	 */
	protected EffectHandle readEffectHandle(final SerialDecoder input, final int objectTypeId) throws TaskException {
		final EffectHandle entity = new EffectHandle();
		
		// read body
		entity.source = (Sound) Sound.SERIALIZER.read(input);

		// return instance
		return entity;
	}

}
