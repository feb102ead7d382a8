/*
 * Writes an EmptyMessage as nothing beyond its leading count, and reading returns a fresh
 * instance.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Internal serializer for the empty message.
 */
final class EmptyMessageSerializer extends ObjectSerializer {
	
	@Override
	protected void writeBody(Writer stream, Object object) {			
		write(stream, ((EmptyMessage)object));
	}
	
	@Override
	protected Object readBody(SerialDecoder stream, int version) {
		return read(stream, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
    protected void write(Writer stream, EmptyMessage message) {
    	stream.writeCount(1);

    }
    
	/**
	 * Nothing is consumed from the stream, so read cannot fail and readBody declares no
	 * TaskException.
	 */
	protected EmptyMessage read(SerialDecoder stream, int version) {
		return new EmptyMessage();
    }

}
