/*
 * Serializes an AccountRelation under type tag 1 as its pair, text and two nullable times, and
 * readRelation restores them in that same order after constructing the relation from the pair.
 */
package com.elvovex.lib.account.access;

import com.elvovex.lib.time.Time;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class AccountRelationSerializer extends ObjectSerializer {

	protected void writeBody(Writer out, Object object) {
		writeRelation(out, (AccountRelation)object);
	}

	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readRelation(in, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	
	/**************** relation ****************/
	
	protected void writeRelation(Writer out, AccountRelation object) {
		int length = 1;

		out.writeCount(length);
		
			AccountPair.SERIALIZER.writeNullable(out, object.pair);
			// The text is written with writeString rather than through a nullable serializer,
			// unlike the surrounding fields.
			out.writeString(object.text);
			Time.SERIALIZER.writeNullable(out, object.data);
			Time.SERIALIZER.writeNullable(out, object.extra);
	}

	protected AccountRelation readRelation(SerialDecoder in, int version) throws TaskException {
		// The pair comes first because the constructor needs it; the other fields are assigned
		// directly afterwards.
		AccountRelation object = new AccountRelation((AccountPair)AccountPair.SERIALIZER.readNullable(in));
		object.text = in.readString();
		object.data = (Time)Time.SERIALIZER.readNullable(in);
		object.extra = (Time)Time.SERIALIZER.readNullable(in);
		return object;
	}

}
