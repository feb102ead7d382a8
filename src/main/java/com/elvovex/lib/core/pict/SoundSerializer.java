/*
 * Writes a Sound as a version count of 1 followed by its raw bytes, and reads a byte block back
 * into a new Tune. Skipping a body only passes over one byte block.
 */
package com.elvovex.lib.core.pict;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.pict.Tune;

/**
 * The sound serializer object for binary encoding / decoding of a sound instance.
 * 
 */
final class SoundSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
	  this.writeSound(writer, (Sound) object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
	  return this.readSound(reader, version);
	}

	@Override
	protected int typeTag() {
	  return 1;
	}
	
	@Override
	protected void skipBody(SerialDecoder reader, final int version) throws TaskException {
      // sound just has bytes so that one is easy
      reader.skipBytes();
	}

	protected void writeSound(Writer writer, Sound sound) {
	  final int version = 1;
	  writer.writeCount(version);
	  // Only what getBytes returns is stored, so no format or other state of the Sound survives
	  // the round trip.
	  byte[] bytes = sound.getBytes();
	  writer.writeBytes(bytes);
	}

	/**
	 * The version argument is not used, so every version is read the same way.
	 */
	protected Sound readSound(SerialDecoder reader, int version) throws TaskException {
	  return new Tune(reader.readBytes());
	}

}
