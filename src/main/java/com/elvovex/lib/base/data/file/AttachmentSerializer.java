/*
 * Serializes an Attachment under typeTag 1: writeBody emits its name string and then its byte
 * content, and readBody rebuilds one from those two fields read back in that same sequence.
 */
package com.elvovex.lib.base.data.file;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Writes the name then the content, the order readBody expects.
 */
final class AttachmentSerializer extends ObjectSerializer {

	@Override
	protected int typeTag() {
		return 1;
	}

	@Override
	protected void writeBody(Writer out, Object value) {
		Attachment attachment = (Attachment)value;
		out.writeString(attachment.name);
		out.writeBytes(attachment.data);
	}

	@Override
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		// Starts from the empty package-level constructor and assigns both fields directly.
		Attachment attachment = new Attachment();
		attachment.name = in.readString();
		attachment.data = in.readBytes();
		return attachment;
	}

}
