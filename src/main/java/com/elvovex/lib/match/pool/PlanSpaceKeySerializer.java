/*
 * Writes a PlanSpaceKey as a version count and its nullable id, and rebuilds the key by passing
 * that id to the PlanSpaceKey constructor.
 */
package com.elvovex.lib.match.pool;

import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.suid.Suid;

final class PlanSpaceKeySerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		writeBody(writer, (PlanSpaceKey)object);
	}

	protected void writeBody(Writer writer, PlanSpaceKey key) {
		// version
		writer.writeCount(1);
		
		// A key whose id is null round-trips as a key built with a null id, not as a null key.
		Suid.SERIALIZER.writeNullable(writer, key.getId());
	}
	
	@Override
	protected PlanSpaceKey readBody(SerialDecoder reader, int state) throws TaskException {		
		// state
		return new PlanSpaceKey((Suid)Suid.SERIALIZER.readNullable(reader));
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
}
