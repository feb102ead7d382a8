/*
 * Writes a ForumPosition as a count and then the two elements of its pair: the first through
 * Forum.SERIALIZER, the second through Suid.SERIALIZER. readPosition reads them back in the same
 * order into a new pair.
 */
package com.elvovex.lib.forum.model;

import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class ForumPositionSerializer extends ObjectSerializer {

	protected void writeBody(Writer out, Object obj) {
		writePosition(out, (ForumPosition)obj);
	}
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readPosition(in, version);
	}
	
	protected int typeTag() {
		return 1;
	}

	protected void writePosition(Writer out, ForumPosition position) {
		out.writeCount(1);
		// The first element goes through Forum.SERIALIZER, so it must be a Forum or null.
		Forum.SERIALIZER.writeNullable(out, ((ComparablePair)position.getValue()).getFirst());
		Suid.SERIALIZER.writeNullable(out, ((ComparablePair)position.getValue()).getSecond());
		
	}
	protected ForumPosition readPosition(SerialDecoder in, int version) throws TaskException {
		// Reads in write order, first element then second; swapping them would misread the stream.
		return new ForumPosition(new ComparablePair(
				(Comparable)Forum.SERIALIZER.readNullable(in), 
				(Comparable)Suid.SERIALIZER.readNullable(in)));
	}
	
}
