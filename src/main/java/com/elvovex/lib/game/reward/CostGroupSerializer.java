/*
 * Encodes a CostGroup as its ID followed by a counted list of costs, each delegated to
 * Cost.serializer; the layout matches AwardGroupSerializer with costs in place of awards.
 */
package com.elvovex.lib.game.reward;

import java.util.ArrayList;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Internal serializer
 */
final class CostGroupSerializer extends ObjectSerializer {
	
	@Override
	protected void writeBody(Writer stream, Object object) {			
		write(stream, ((CostGroup)object));
	}
	
	@Override
	protected Object readBody(SerialDecoder stream, int version) throws TaskException {
		return read(stream, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
    protected void write(Writer stream, CostGroup group) {
    	stream.writeCount(1);

    	stream.writeLong(group.id);
    	stream.writeLength(group.costs.size());
    	for (int i = 0; i < group.costs.size(); i++) {
    		Cost.serializer.writeNullable(stream, group.costs.get(i));
    	}
    }
    
	protected CostGroup read(SerialDecoder stream, int version) throws TaskException {
		// The no-argument constructor leaves costs unset; read assigns the list itself after
		// checking the count.
		CostGroup result = new CostGroup();

    	result.id = stream.readLong();
    	int length = stream.readInt();
    	// A negative count throws TaskException; zero gives an empty costs list.
    	if (length < 0) throw new TaskException("Invalid length: " + length);
    	result.costs = new ArrayList();
    	for (int i = 0; i < length; i++) {
    		result.costs.add((Cost)Cost.serializer.readNullable(stream));
    	}
    	
		return result;
    }

}
