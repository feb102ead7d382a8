package com.elvovex.lib.boot.config2;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Stores a ConfigPicture as its string form under type tag 1.
 */
final class PictureSerializer extends ObjectSerializer {

	/* implementation from ObjectSerializer */
	
	@Override
	protected void writeBody(Writer g, Object o) {
		// Any object other than a ConfigPicture fails with ClassCastException here.
		write(g, (ConfigPicture)o);
	}
	
	@Override
	protected Object readBody(SerialDecoder c, int version) throws TaskException {
		return read(c, version);
	}

	@Override
	protected int typeTag() {
		// Tag identifying this type in the stream. Changing it breaks reading of data already
		// written.
		return 1;
	}
	
	
	/* specific serialization */
	
	protected void write(Writer g, ConfigPicture data) {  
		// Writes a count of 1 before the string, yet read consumes only the string. Both sides
		// must stay matched with ObjectSerializer's framing.
		g.writeCount(1);
		
		g.writeString(data.asString());
	}

	protected ConfigPicture read(SerialDecoder c, int version) throws TaskException {
		// The version is ignored, so every stored version must use the same string format.
		return ConfigPicture.fromString(c.readString()); 
	}
	
}
