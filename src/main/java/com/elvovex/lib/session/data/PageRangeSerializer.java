/*
 * Converts PageRange to and from a stream as a version count of 1 followed by the two members of
 * the ComparablePair held as the tag's value, first then second.
 */
package com.elvovex.lib.session.data;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class PageRangeSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer encoder, Object object) {
		writePageRange(encoder, (PageRange)object);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return readPageRange(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void writePageRange(Writer encoder, PageRange file) {
		// write version
		encoder.writeCount(1);

		// write content
		Member.serializer.writeNullable(encoder, ((ComparablePair)file.getValue()).getFirst());
		Member.serializer.writeNullable(encoder, ((ComparablePair)file.getValue()).getSecond());
	}

	protected PageRange readPageRange(SerialDecoder decoder, int version) throws TaskException {
		// Java evaluates arguments left to right, so the first member read becomes from and the
		// second becomes to, matching the write order above.
		return new PageRange((Member) Member.serializer.readNullable(decoder), (Member) Member.serializer.readNullable(decoder));
	}

}
