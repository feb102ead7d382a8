/*
 * Writes a LeaveEvent as a version count followed by its picture5 member, and reads that member
 * back into a new LeaveEvent. The base member is separate and is written by EventCodec after this
 * codec's output.
 */
package com.elvovex.lib.serialization.elements;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

class LeaveCodec extends ObjectSerializer {

	final EventCodecs owner;
	
	LeaveCodec(EventCodecs owner) {
		this.owner = owner;
	}
	
	@Override
    protected void writeBody(Writer writer, Object object) {
    	writeLeave(writer, (LeaveEvent) object);
    }
	
    @Override
    protected Object readBody(SerialDecoder decoder, int count) throws TaskException {
    	return readLeave(decoder, count);
    }
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeLeave(Writer writer, LeaveEvent element) {
		
	    // write version number
	    writer.writeCount(1);
	    
	    // write leave fields
	    Member.serializer.writeNullable(writer, element.picture5);
	}
    
	/**
	 * A null picture5 survives both directions because the nullable form of Member.serializer is
	 * used.
	 */
	protected LeaveEvent readLeave(SerialDecoder decoder, int count) throws TaskException {
		LeaveEvent element = new LeaveEvent();
		
		// read data
		element.picture5 = (Member) Member.serializer.readNullable(decoder);
		
		return element;
	}
}
