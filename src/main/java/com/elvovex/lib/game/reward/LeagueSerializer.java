/*
 * Writes a League's four own fields after a version count and reads them back, in the same order,
 * into a fresh League. Only staggered, doubleRound, minGames and maxGames pass through here, and
 * read calls neither setup nor validate.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class LeagueSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object item) {
		write(writer, (League) item);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return read(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void write(Writer writer, League item) {
		// (v1) properties
		writer.writeCount(1); // VERSION
		// Field order must match read exactly, because the stream carries no field names.
		writer.writeBoolean(item.staggered);
		writer.writeBoolean(item.doubleRound);
		writer.writeLong(item.minGames);
		writer.writeLong(item.maxGames);
	}

	protected League read(SerialDecoder decoder, int version) throws TaskException {
		League item = new League();
		// (v1) properties
		item.staggered = decoder.readBoolean();
		item.doubleRound = decoder.readBoolean();
		item.minGames = decoder.readLong();
		item.maxGames = decoder.readLong();
		return item;
	}
}
