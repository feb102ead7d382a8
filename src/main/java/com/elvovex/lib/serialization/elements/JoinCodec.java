/*
 * Writes a JoinEvent as a version count, then its account, password, join member and name, and
 * reads those four fields back in the same order into a new JoinEvent. The password goes through
 * the shared transport, so it may be any object that transport supports. The event's base member
 * is handled by EventCodec.
 */
package com.elvovex.lib.serialization.elements;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

class JoinCodec extends ObjectSerializer {

	final EventCodecs owner;
	
	JoinCodec(EventCodecs owner) {
		this.owner = owner;
	}
	
	@Override
    protected void writeBody(Writer writer, Object object) {
    	writeJoin(writer, (JoinEvent) object);
    }
	
    @Override
    protected Object readBody(SerialDecoder decoder, int count) throws TaskException {
    	return readJoin(decoder, count);
    }
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeJoin(Writer writer, JoinEvent element) {
		
	    // write version number
	    writer.writeCount(1);
	    
	    // write join field
		MailAddress.SERIALIZER.writeNullable(writer, element.account);
	    owner.transport.writeNullable(writer, element.password);
	    Member.serializer.writeNullable(writer, element.picture4);
	    // Unlike the three fields before it, the name is written without a nullable wrapper.
	    writer.writeString(element.name);
	}
    
	protected JoinEvent readJoin(SerialDecoder decoder, int count) throws TaskException {
		JoinEvent element = new JoinEvent();
		
		// read data
		element.account = (MailAddress) MailAddress.SERIALIZER.readNullable(decoder);
		element.password = owner.transport.readNullable(decoder);
		element.picture4 = (Member) Member.serializer.readNullable(decoder);
		element.name = decoder.readString();
		
		return element;
	}
}
