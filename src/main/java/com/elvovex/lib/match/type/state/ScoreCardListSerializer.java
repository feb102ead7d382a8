/*
 * Writes a ScoreCardList as a version count, the number of cards, then each ScoreCard through
 * ScoreCard.serializer, and reads them back in order into a new ArrayList.
 */
package com.elvovex.lib.match.type.state;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

import java.util.ArrayList;

final class ScoreCardListSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		write(out, (ScoreCardList)object);
	}
	
	@Override
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return read(in, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void write(Writer out, ScoreCardList value) {
		// write version
		out.writeCount(1);
		
		// cards
		out.writeLength(value.cards.size());
		for (int i = 0; i < value.cards.size(); i++) {
			ScoreCard.serializer.writeNullable(out, value.cards.get(i));
		}
	}
	
	protected ScoreCardList read(SerialDecoder in, int version) throws TaskException {
		// read value
		ScoreCardList result = new ScoreCardList();
		
		// cards
		int count = in.readInt();
		// A negative count stops with TaskException before the list exists; zero gives an empty
		// list, and each of count iterations reads one card with readNullable.
		if (count < 0) throw new TaskException("Invalid card count: " + count);
		result.cards = new ArrayList();
		for (int i = 0; i < count; i++) {
			result.cards.add(ScoreCard.serializer.readNullable(in));
		}
		
		return result;
	}
	
}
