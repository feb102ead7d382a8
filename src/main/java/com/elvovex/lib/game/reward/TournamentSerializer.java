/*
 * Writes a Tournament as version count 1, then count 2 followed by the variant byte, then count 1
 * again before gameSize and advancing; typeTag 2 marks this layout. read uses the version it is
 * given: from 2 up it reads the variant byte, and below that it sets variant 1 and reads only the
 * two longs.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class TournamentSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object item) {
		write(writer, (Tournament) item);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return read(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 2;
	}
	
	protected void write(Writer writer, Tournament item) {
		// (v1) properties
		writer.writeCount(1); // VERSION
		// (v2)
		writer.writeCount(2); // VERSION
		// The variant byte must sit before the two longs, because read takes it first when the
		// version is 2 or higher.
		writer.writeByte(item.variant);
		// (v1)
		writer.writeCount(1); // VERSION
		writer.writeLong(item.gameSize);
		writer.writeLong(item.advancing);
	}

	protected Tournament read(SerialDecoder decoder, int version) throws TaskException {
		Tournament item = new Tournament();
		// (v1) properties
		// (v2)
		if (version >= 2) {
			// Only version-2 data carries the variant byte; reading a byte from version-1 data
			// would shift gameSize and advancing.
			item.variant = decoder.readByte();
		} else {
			// Version-1 data has no variant byte, so it gets 1, while create sets 2.
			item.variant = 1;
		}
		// (v1)
		item.gameSize = decoder.readLong();
		item.advancing = decoder.readLong();
		return item;
	}
}
