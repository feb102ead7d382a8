/*
 * Converts GameStep to and from the stream for ObjectSerializer. writeStep writes a version count,
 * then the state through StepState's serializer, the owner through Time's serializer, and the step
 * number as a long. readStep reads the state, owner and number back in that same order and builds
 * the GameStep, so both methods must keep the same field order.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.time.Time;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Provides an object serializer for {@link GameStep}.
 */
final class GameStepSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		GameStep step = (GameStep) object;
		writeStep(out, step);
	}
	
	@Override
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readStep(in, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeStep(Writer out, GameStep step) {
		// write version
		int version = 1;
		out.writeCount(version);

		// state
	    StepState.SERIALIZER.writeNullable(out, step.state);

	    // owner can be null
		Time.SERIALIZER.writeNullable(out, step.owner);

        // step number
        out.writeLong(step.number);
	}
	
	protected GameStep readStep(SerialDecoder in, int version) throws TaskException {
		// state
		StepState type = (StepState) StepState.SERIALIZER.readNullable(in); 
	    
		// owner can be null
		Time owner = (Time) Time.SERIALIZER.readNullable(in);
		
		// step number
		long number = in.readLong();
		
		// The constructor stores what was read as is, including a null state or owner.
		return new GameStep(type, owner, number);
	}

}
