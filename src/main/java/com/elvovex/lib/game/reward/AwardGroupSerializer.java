/*
 * Writes and reads an AwardGroup as its ID followed by a counted list of awards, each handed to
 * Award.serializer, so the group layout nests the award layout. The ObjectSerializer base calls
 * writeBody and readBody, which cast and delegate to the typed write and read methods.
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
final class AwardGroupSerializer extends ObjectSerializer {
	
	@Override
	protected void writeBody(Writer stream, Object object) {			
		write(stream, ((AwardGroup)object));
	}
	
	@Override
	protected Object readBody(SerialDecoder stream, int version) throws TaskException {
		return read(stream, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
    protected void write(Writer stream, AwardGroup group) {
    	stream.writeCount(1);

    	stream.writeLong(group.id);
    	stream.writeLength(group.awards.size());
    	for (int i = 0; i < group.awards.size(); i++) {
    		Award.serializer.writeNullable(stream, group.awards.get(i));
    	}
    }
    
	protected AwardGroup read(SerialDecoder stream, int version) throws TaskException {
		AwardGroup result = new AwardGroup();

    	result.id = stream.readLong();
    	// A negative count aborts with TaskException before any list is built, while zero yields
    	// an empty awards list.
    	int length = stream.readInt();
    	if (length < 0) throw new TaskException("Invalid length: " + length);
    	result.awards = new ArrayList();
    	for (int i = 0; i < length; i++) {
    		result.awards.add((Award)Award.serializer.readNullable(stream));
    	}
    	
		return result;
    }

}
