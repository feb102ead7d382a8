/*
 * Writes a TurnEventState in this order: a count of 1 and the board; a count of 2, the offers
 * length and each nullable offer id; a count of 1, the random state, the four first-id values and
 * two null id slots; then positions and states, each as a length followed by nullable ids; and
 * last the rules log. read rebuilds the fields in that order and reads offers only for version 2
 * or later; the type tag is 2.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.math.random.SeededRandom;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.game.reward.TurnState;
import com.elvovex.lib.match.type.state.EventLog;

final class TurnEventStateSerializer extends ObjectSerializer
{
	@Override protected void writeBody(Writer w, Object obj) {
		write(w, (TurnEventState)obj);
	}

	@Override protected Object readBody(SerialDecoder r, int v) throws TaskException {
		return read(r, v);
	}

	@Override protected int typeTag() {
		return 2;
	}

	protected void write(Writer w, TurnEventState instance) {
		int count = 1;
		w.writeCount(count);

		TurnState.SERIALIZER.writeNullable(w, instance.board);

		count = 2;
		w.writeCount(count);
		// write needs offers, positions and states to be non-null arrays; create and read both
		// always allocate them.
		w.writeLength(instance.offers.length);
		for (int i=0; i<instance.offers.length; i++) {
			UnsignedInt.serializer.writeNullable(w, instance.offers[i]);
		}

		count = 1;
		w.writeCount(count);

		SeededRandom.SERIALIZER.writeNullable(w, instance.turnInfo);
		UnsignedInt.serializer.writeNullable(w, instance.nextTurn);
		UnsignedInt.serializer.writeNullable(w, instance.timeline);
		UnsignedInt.serializer.writeNullable(w, instance.clockSpan);
		UnsignedInt.serializer.writeNullable(w, instance.turnRecord);

		// for future...
		UnsignedInt.serializer.writeNullable(w, null);
		// Two null id slots follow turnRecord, and read consumes and discards the same two, which
		// keeps the positions length and later fields aligned.
		UnsignedInt.serializer.writeNullable(w, null);

		// for positions and states
		w.writeLength(instance.positions.length);
		for (int i=0; i<instance.positions.length; i++) {
			UnsignedInt.serializer.writeNullable(w, instance.positions[i]);
		}

		w.writeLength(instance.states.length);
		for (int i=0; i<instance.states.length; i++) {
			UnsignedInt.serializer.writeNullable(w, instance.states[i]);
		}

		EventLog.serializer.writeNullable(w, instance.rules);
	}

	/**
	 * Only the version number decides whether offers are read; all other fields use one layout.
	 */
	protected TurnEventState read(SerialDecoder r, int version) throws TaskException {
		TurnEventState instance = new TurnEventState();

		instance.board = (TurnState)TurnState.SERIALIZER.readNullable(r);

		// Streams older than version 2 carry no offers and get an empty array, so onFinish then
		// applies the turn to no player.
		if (version >= 2) {
			int length = r.readInt();
			instance.offers = new UnsignedInt[length];
			for (int i=0; i<instance.offers.length; i++) {
				instance.offers[i] = (UnsignedInt)UnsignedInt.serializer.readNullable(r);
			}
		}
		else {
			instance.offers = new UnsignedInt[0];
		}

		instance.turnInfo = (SeededRandom)SeededRandom.SERIALIZER.readNullable(r);
		instance.nextTurn = (UnsignedInt)UnsignedInt.serializer.readNullable(r);
		instance.timeline = (UnsignedInt)UnsignedInt.serializer.readNullable(r);
		instance.clockSpan = (UnsignedInt)UnsignedInt.serializer.readNullable(r);
		instance.turnRecord = (UnsignedInt)UnsignedInt.serializer.readNullable(r);

		// for future...
		UnsignedInt.serializer.readNullable(r);
		UnsignedInt.serializer.readNullable(r);

		// for positions and states
		int i = r.readInt();
		// Each array is sized from the int read just before it; a negative length throws
		// NegativeArraySizeException.
		instance.positions = new UnsignedInt[i];
		for (int j=0; j<instance.positions.length; j++) {
			instance.positions[j] = (UnsignedInt)UnsignedInt.serializer.readNullable(r);
		}

		int k = r.readInt();
		instance.states = new UnsignedInt[k];
		for (int j=0; j<instance.states.length; j++) {
			instance.states[j] = (UnsignedInt)UnsignedInt.serializer.readNullable(r);
		}

		instance.rules = (EventLog)EventLog.serializer.readNullable(r);

		return instance;
	}
}
