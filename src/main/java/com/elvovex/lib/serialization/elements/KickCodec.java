/*
 * Writes a KickEvent as just a version count, since it has no fields of its own, and reads back a
 * fresh KickEvent without consuming any data. EventCodec writes and restores the event's member.
 */
package com.elvovex.lib.serialization.elements;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

class KickCodec extends ObjectSerializer {

	final EventCodecs owner;
	
	KickCodec(EventCodecs owner) {
		this.owner = owner;
	}
	
	@Override
    protected void writeBody(Writer writer, Object object) {
    	writeKick(writer, (KickEvent) object);
    }
	
    @Override
    protected Object readBody(SerialDecoder decoder, int count) {
    	return readKick(decoder, count);
    }
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeKick(Writer writer, KickEvent element) {
		
	    // write version number
	    writer.writeCount(1);
	    
	    // write data
	    // - nothing
	}
    
	protected KickEvent readKick(SerialDecoder decoder, int count) {
		
		// no data
		return new KickEvent();
	}
}
