/*
 * Writes a Relation as a part count of 1, then its pair, type, text, note and time, and reads them
 * back in the same order, with the pair, type and time handled by their own serializers.
 */
package com.elvovex.lib.relation;

import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.time.Time;

final class RelationSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object obj) {
		this.writeRelation(out, (Relation)obj);
	}

	@Override
	protected Object readBody(SerialDecoder in, int size) throws TaskException {
		return this.readRelation(in, size);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	/**
	 * text and note go through writeString directly, while pair, type and time go through
	 * writeNullable of their serializers.
	 */
	protected void writeRelation(Writer out, Relation obj) {
		// part 1
		out.writeCount(1);
		UserPair.serializer.writeNullable(out, obj.pair);
		RelationType.serializer.writeNullable(out, obj.type);
		out.writeString(obj.text);
		out.writeString(obj.note);
		Time.serializer.writeNullable(out, obj.link);
	}

	/**
	 * The pair is read first because the constructor needs it; the other fields are assigned
	 * after, in write order.
	 */
	protected Relation readRelation(SerialDecoder in, int size) throws TaskException {
		// part 1
		Relation obj = new Relation((UserPair)UserPair.serializer.readNullable(in));
		obj.type = (RelationType)RelationType.serializer.readNullable(in);
		obj.text = in.readString();
		obj.note = in.readString();
		obj.link = (Time)Time.serializer.readNullable(in);
		
		return obj;
	}

}
