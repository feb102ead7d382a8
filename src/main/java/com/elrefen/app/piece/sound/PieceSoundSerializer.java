/*
 * Writes a version count, the event ordinal as a short, then the nullable media. read rebuilds a
 * PieceSound from those two values. Its loadedEffect is null, fallback false and playCount zero,
 * as the field initializers and defaults leave them. The version is not consulted.
 */
package com.elrefen.app.piece.sound;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.core.pict.Sound;

final class PieceSoundSerializer extends ObjectSerializer {

	public PieceSoundSerializer() {
		super();
	}

	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (PieceSound) object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return read(reader, version);
	}

	protected int typeTag() {
		return 1;
	}

	// ***

	protected void write(Writer writer, PieceSound sound) {
		// version
		writer.writeCount(1);

		// ***

		writer.writeShort((short) sound.event.ordinal());
		// media follows the event in the stream, matching the order read uses.
		Sound.SERIALIZER.writeNullable(writer, sound.media);
	}

	protected PieceSound read(SerialDecoder reader, int version) throws TaskException {
		PieceSound sound = new PieceSound();

		// The stored short indexes all(), so it depends on constant order. A number outside the
		// array's range throws ArrayIndexOutOfBoundsException.
		sound.event = PieceEvent.all()[reader.readShort()];
		sound.media = (Sound) Sound.SERIALIZER.readNullable(reader);

		return sound;
	}

}
