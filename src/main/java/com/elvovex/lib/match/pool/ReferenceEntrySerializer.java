/*
 * Writes a ReferenceEntry as a version count, its Participant and its Category, each through its
 * own nullable serializer, and reads them back in that order; PoolEntrySerializer delegates here
 * for type byte 32.
 */
package com.elvovex.lib.match.pool;

import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.forum.model.Category;

final class ReferenceEntrySerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		writeBody(writer, (ReferenceEntry)object);
	}

	protected void writeBody(Writer writer, ReferenceEntry item) {		
		// version				
		writer.writeCount(1);
		
		// state
		Participant.CODEC.writeNullable(writer, item.first);
		Category.SERIALIZER.writeNullable(writer, item.second);
	}
	
	@Override
	protected ReferenceEntry readBody(SerialDecoder reader, int state) throws TaskException {		
		// state
		ReferenceEntry entry = new ReferenceEntry();
		// Either reference may be null on both write and read, since both go through writeNullable
		// and readNullable.
		entry.first = (Participant)Participant.CODEC.readNullable(reader);
		entry.second = (Category)Category.SERIALIZER.readNullable(reader);
		return entry;
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}

}
