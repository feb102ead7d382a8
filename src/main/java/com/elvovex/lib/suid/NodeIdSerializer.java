package com.elvovex.lib.suid;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Writes a version count, then the int value.
 */
final class NodeIdSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object value) {
		// cast
		NodeId nodeId = (NodeId)value;

		// write the object
		writeValue(writer, nodeId);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		// read and return
		return readValue(reader, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}



	// --- methods ---

	protected void writeValue(Writer writer, NodeId value) {
		// specify the version
		writer.writeCount(1);

		// write the actual NodeId object
		writer.writeLength(value.value);
	}

	protected NodeId readValue(SerialDecoder reader, int version) throws TaskException {
		// return the actual NodeId object
		return new NodeId(reader.readInt());
	}

}
