/*
 * Writes a ScoreCard as a version count, its player Member, the number of scores, then each
 * ScoreEntry, and reads them back in that order.
 */
package com.elvovex.lib.match.type.state;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.account.access.Member;

import java.util.ArrayList;

final class ScoreCardSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		write(out, (ScoreCard)object);
	}
	
	@Override
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return read(in, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void write(Writer out, ScoreCard value) {
		// write version
		out.writeCount(1);
		
		// player
		Member.serializer.writeNullable(out, value.player);
		
		// scores
		out.writeLength(value.scores.size());
		for (int i = 0; i < value.scores.size(); i++) {
			ScoreEntry.serializer.writeNullable(out, value.scores.get(i));
		}
	}
	
	protected ScoreCard read(SerialDecoder in, int version) throws TaskException {
		// read value
		ScoreCard result = new ScoreCard((Member)Member.serializer.readNullable(in));
		
		// scores
		int count = in.readInt();
		// A negative count throws TaskException; otherwise the list built by the constructor is
		// replaced by a new one filled with count entries, so index i of the result is the i-th
		// score written.
		if (count < 0) throw new TaskException("Invalid score count: " + count);
		result.scores = new ArrayList();
		for (int i = 0; i < count; i++) {
			result.scores.add(ScoreEntry.serializer.readNullable(in));
		}
		
		return result;
	}
	
}
