/*
 * Writes a TurnState as a version count, its phase through TurnPhase's serializer, its owner
 * through Time's serializer and its turn count as a long. readTurnState reads them back in that
 * order to rebuild the state, so both methods must list the fields in the same order.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.time.Time;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Provides an object serializer for {@link TurnState}.
 */
final class TurnStateSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		TurnState TurnState = (TurnState) object;
		writeTurnState(out, TurnState);
	}
	
	@Override
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readTurnState(in, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeTurnState(Writer out, TurnState TurnState) {
		// write version
		int version = 1;
		out.writeCount(version);
		
		// TurnState
	    TurnPhase.SERIALIZER.writeNullable(out, TurnState.phase);

	    // owner can be null
		Time.SERIALIZER.writeNullable(out, TurnState.owner);

        // number of turns
        out.writeLong(TurnState.turns);
	}
	
	protected TurnState readTurnState(SerialDecoder in, int version) throws TaskException {
		// TurnState
		TurnPhase type = (TurnPhase) TurnPhase.SERIALIZER.readNullable(in); 
	    
		// owner can be null
		Time owner = (Time) Time.SERIALIZER.readNullable(in);
		
		// turn count
		long turns = in.readLong();
		
		// The constructor is used directly, so the state is rebuilt as stored, without the
		// already-over check that next and finish apply.
		return new TurnState(type, owner, turns);
	}

}
