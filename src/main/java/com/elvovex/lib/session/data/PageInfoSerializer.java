/*
 * Converts PageInfo to and from a stream: a version count of 1, then key, location, name, title,
 * flags picture and timestamp. readPageInfo reads these six values in the same order writePageInfo
 * writes them, so a new field must be added at the same position in both methods.
 */
package com.elvovex.lib.session.data;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.Time;

/**
 * Serializer for object conversion.
 */
final class PageInfoSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer encoder, Object object) {
		writePageInfo(encoder, (PageInfo)object);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return readPageInfo(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected PageInfo readPageInfo(SerialDecoder decoder, int version) throws TaskException {
		// version 1
		PageInfo result = new PageInfo((FileKey) FileKey.SERIALIZER.readNullable(decoder));
		// Fields are set directly, since PageInfo has no setters for them apart from the picture.
		result.location = (Member) Member.serializer.readNullable(decoder);
		// Name and title are plain strings, unlike the other fields, which go through nullable
		// serializers.
		result.name = decoder.readString();
		result.title = decoder.readString();
		result.flags = (Pict) Pict.CODEC.readNullable(decoder);
		result.info = (Time) Time.SERIALIZER.readNullable(decoder);
		return result;
	}

	protected void writePageInfo(Writer encoder, PageInfo file) {
		// write version
		encoder.writeCount(1);

		// version 1
		FileKey.SERIALIZER.writeNullable(encoder, file.key);
		Member.serializer.writeNullable(encoder, file.location);
		encoder.writeString(file.name);
		encoder.writeString(file.title);
		Pict.CODEC.writeNullable(encoder, file.flags);
		Time.SERIALIZER.writeNullable(encoder, file.info);
	}

}
