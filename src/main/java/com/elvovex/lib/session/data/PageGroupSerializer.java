/*
 * Converts PageGroup to and from a stream: a version count of 1, the nullable PageRange, then the
 * nullable FileKey. Reading takes the same two values in the same order, passing the range to the
 * constructor.
 */
package com.elvovex.lib.session.data;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Serializer for object conversion.
 */
final class PageGroupSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer encoder, Object object) {
		writePageGroup(encoder, (PageGroup)object);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return readPageGroup(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void writePageGroup(Writer encoder, PageGroup group) {
		// write version
		encoder.writeCount(1);

		// version 1
		PageRange.SERIALIZER.writeNullable(encoder, group.range);
		FileKey.SERIALIZER.writeNullable(encoder, group.key);
	}

	protected PageGroup readPageGroup(SerialDecoder decoder, int version) throws TaskException {
		// version 1
		PageGroup result = new PageGroup((PageRange) PageRange.SERIALIZER.readNullable(decoder));
		// The key has no setter, so it is set through the package-visible field; swapping this
		// read with the range read would decode each value with the wrong serializer.
		result.key = (FileKey) FileKey.SERIALIZER.readNullable(decoder);
		return result;
	}

}
