/*
 * Encodes a PackKey as a count of one followed by its Suid, written through the Suid serializer's
 * nullable form, and reads it back into a new PackKey.
 */
package com.elvovex.lib.account;

import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class PackKeySerializer extends ObjectSerializer {
	
	
	// tag
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	
    // body
    
	@Override
	protected void writeBody(Writer writer, Object object) {
    	writeKey(writer, (PackKey) object);
    }
	
	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return readKey(reader, version);
	}
		

	protected void writeKey(Writer writer, PackKey key) {
		writer.writeCount(1);
		Suid.SERIALIZER.writeNullable(writer, key.getId());
	}
	
	protected PackKey readKey(SerialDecoder reader, int version) throws TaskException {
		// A null Suid decoded here gives a key like the one from the no-argument constructor,
		// which also passes null.
		return new PackKey((Suid) Suid.SERIALIZER.readNullable(reader));
	}
}
