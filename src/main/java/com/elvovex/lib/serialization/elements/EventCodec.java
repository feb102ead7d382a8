/*
 * Serializes any Event as a version count, then a type number that picks the concrete codec from
 * EventCodecs, then that codec's nullable output, then the event's member. Reading takes the type
 * number, lets the matching codec rebuild the event and then sets its member. Writer and reader
 * must therefore keep the same numbering and the same field order.
 */
package com.elvovex.lib.serialization.elements;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

class EventCodec extends ObjectSerializer {

	final EventCodecs owner;
	
	EventCodec(EventCodecs owner) {
		this.owner = owner;
	}
	
	@Override
    protected void writeBody(Writer writer, Object object) {
    	writeEvent(writer, (Event) object);
    }
	
    @Override
    protected Object readBody(SerialDecoder decoder, int count) throws TaskException {
    	return readEvent(decoder, count);
    }
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeEvent(Writer writer, Event element) {
		
	    // write version number
	    writer.writeCount(1);
	    
	    // write data
		if (element instanceof ExecEvent) {
			// Type numbers are 1 for exec, 2 for join, 3 for kick and 4 for leave; readEvent
			// switches on the same values.
			writer.writeLength(1);
			owner.execCodec.writeNullable(writer, (ExecEvent) element);
			
		} else if (element instanceof JoinEvent) {
			writer.writeLength(2);
			owner.joinCodec.writeNullable(writer, (JoinEvent) element);

		} else if (element instanceof KickEvent) {
			writer.writeLength(3);
			owner.kickCodec.writeNullable(writer, (KickEvent) element);

		} else if (element instanceof LeaveEvent) {
			writer.writeLength(4);
			owner.leaveCodec.writeNullable(writer, (LeaveEvent) element);

		} else {
			// Any other Event subclass ends here. A null element also matches no branch and ends
			// here.
			throw new RuntimeException("Class not serializable: " + element);
		}
		
		// write member
		Member.serializer.writeNullable(writer, element.picture);
	}
    
	protected Event readEvent(SerialDecoder decoder, int count) throws TaskException {
		
		// type!
		int type = decoder.readInt();
		
		// read data
		Event element;
		switch (type) {
			case 1:
				element = (Event) owner.execCodec.readNullable(decoder);
				break;
				
			case 2:
				element = (Event) owner.joinCodec.readNullable(decoder);
				break;
				
			case 3:
				element = (Event) owner.kickCodec.readNullable(decoder);
				break;
				
			case 4:
				element = (Event) owner.leaveCodec.readNullable(decoder);
				break;
				
			default:
				// An unknown type number throws before any member is read.
				throw new RuntimeException("Class not implemented: " + type);
		}
		
		// read member
		element.picture = (Member) Member.serializer.readNullable(decoder);
		return element;
	}
}
