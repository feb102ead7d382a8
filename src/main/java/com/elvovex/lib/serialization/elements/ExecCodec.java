/*
 * Writes an ExecEvent as a version count followed by its payload in the owner's Serializer, and
 * reads the payload back into a new ExecEvent. The member is not handled here; EventCodec writes
 * and restores it around this codec's output.
 */
package com.elvovex.lib.serialization.elements;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

class ExecCodec extends ObjectSerializer {

	final EventCodecs owner;
	
	ExecCodec(EventCodecs owner) {
		this.owner = owner;
	}
	
	@Override
    protected void writeBody(Writer writer, Object object) {
    	writeExec(writer, (ExecEvent) object);
    }
	
    @Override
    protected Object readBody(SerialDecoder decoder, int count) throws TaskException {
    	return readExec(decoder, count);
    }
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeExec(Writer writer, ExecEvent element) {
		
	    // write version number
	    writer.writeCount(1);
	    
	    // write exec field
	    owner.serializer.write(writer, element.payload);
	}
    
	/**
	 * The count argument is ignored; only the payload is read.
	 */
	protected ExecEvent readExec(SerialDecoder decoder, int count) throws TaskException {
		ExecEvent element = new ExecEvent();
		
		// read data
		element.payload = owner.serializer.read(decoder);
		
		return element;
	}
}
