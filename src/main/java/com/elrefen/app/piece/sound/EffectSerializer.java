/*
 * Writes a version count, the nullable resource id and the path, and reads them back in that order
 * into a new Effect. readBody ignores the version, since read handles only one layout.
 */
package com.elrefen.app.piece.sound;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class EffectSerializer extends ObjectSerializer {

	public EffectSerializer() {
		super();
	}

	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (Effect) object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return read(reader, version);
	}

	protected int typeTag() {
		return 1;
	}

	// ***

	protected void write(Writer writer, Effect effect) {
		// version
		writer.writeCount(1);

		// ***

		UnsignedInt.SERIALIZER.writeNullable(writer, effect.resourceId);
		writer.writeString(effect.path);

	}

	protected Effect read(SerialDecoder reader, int version) throws TaskException {
		Effect effect = new Effect();

		// Must mirror write exactly: nullable id first, then the path string.
		effect.resourceId = (UnsignedInt) UnsignedInt.SERIALIZER.readNullable(reader);
		effect.path = reader.readString();

		return effect;
	}

}
