/*
 * Writes a version count followed by the nullable track, and reads it back into a new Melody with
 * only the track set. readBody's version is passed through, but read does not consult it.
 */
package com.elrefen.app.piece.sound;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.core.pict.Sound;

final class MelodySerializer extends ObjectSerializer {

	public MelodySerializer() {
		super();
	}

	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (Melody) object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return read(reader, version);
	}

	protected int typeTag() {
		return 1;
	}

	// ***

	protected void write(Writer writer, Melody melody) {
		// version
		writer.writeCount(1);

		// ***

		Sound.SERIALIZER.writeNullable(writer, melody.track);
	}

	protected Melody read(SerialDecoder reader, int version) throws TaskException {
		Melody melody = new Melody();

		// readNullable may give null, which leaves the Melody with no track, the same state create
		// produces.
		melody.track = (Sound) Sound.SERIALIZER.readNullable(reader);

		return melody;
	}

}
