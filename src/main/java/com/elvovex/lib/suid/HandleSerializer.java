/*
 * Writes a Handle to a stream and reads one back for Handle.SERIALIZER: a count of 1, the suid
 * through Suid.SERIALIZER in nullable form, then the index.
 */
package com.elvovex.lib.suid;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Class to serialize a Handle.
 */
final class HandleSerializer extends ObjectSerializer {

	
	@Override
	protected void writeBody(Writer writer, Object object) {
		this.write(writer, (Handle) object);
	}
	
	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return this.read(reader, version);
	}
	
	@Override
	protected int typeTag() {
		return 0x01;
	}
	

	// ---------------------------------------------------------------------------------------
	
	
	protected void write(Writer writer, Handle handle) {
		writer.writeCount(1);
		
		Suid.SERIALIZER.writeNullable(writer, handle.suid);
		writer.writeLength(handle.index);
	}
	
	protected Handle read(SerialDecoder reader, int version) throws TaskException {
		// Fields come back in write order, the suid first and then the index as an int.
		Suid suid = (Suid) Suid.SERIALIZER.readNullable(reader);
		int index = reader.readInt();
		return new Handle(suid, index);
	}

}
