/*
 * Writes a Post as a count, its membership, its nullable author time and the locked and pinned
 * flags, and readPost reads them back in the same order.
 */
package com.elvovex.lib.forum.model;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.Time;

final class PostSerializer extends ObjectSerializer {

	protected void writeBody(Writer out, Object obj) {
		writePost(out, (Post)obj);
	}
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readPost(in, version);
	}
	
	protected int typeTag() {
		return 1;
	}

	protected void writePost(Writer out, Post entity) {
		out.writeCount(1);
		// The membership is written first because readPost needs it for the constructor.
		Membership.SERIALIZER.writeNullable(out, entity.membership);
		Time.serializer.writeNullable(out, entity.author);
		out.writeBoolean(entity.locked);
		out.writeBoolean(entity.pinned);
	}
	protected Post readPost(SerialDecoder in, int version) throws TaskException {
		Post entity = new Post((Membership)Membership.SERIALIZER.readNullable(in));
		entity.author = (Time)Time.serializer.readNullable(in);
		// The flags are read in write order, locked before pinned; swapping them would exchange
		// their values.
		entity.locked = in.readBoolean();
		entity.pinned = in.readBoolean();
		return entity;
	}
	
}
