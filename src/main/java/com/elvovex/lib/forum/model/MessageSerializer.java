/*
 * Writes every field of a Message in a fixed order after a leading count, using the nested
 * serializers for object fields and the stream's own writers for strings and numbers. readMessage
 * reads them back in the same order. The forum comes first because readMessage needs it to
 * construct the Message before it sets the rest.
 */
package com.elvovex.lib.forum.model;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.game.reward.TurnState;
import com.elvovex.lib.match.type.state.TimedEntryList;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.Time;

final class MessageSerializer extends ObjectSerializer {

	protected void writeBody(Writer out, Object obj) {
		writeMessage(out, (Message)obj);
	}
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readMessage(in, version);
	}
	
	protected int typeTag() {
		return 1;
	}

	protected void writeMessage(Writer out, Message entity) {
		out.writeCount(1);
		// Object fields go through writeNullable, so a null category, member, picture, state,
		// entry list or time is allowed.
		Forum.SERIALIZER.writeNullable(out, entity.forum);
		Category.SERIALIZER.writeNullable(out, entity.category);
		Member.serializer.writeNullable(out, entity.user);
		out.writeString(entity.subject);
		out.writeString(entity.body);
		Pict.CODEC.writeNullable(out, entity.recipient);
		out.writeLength(entity.priority);
		out.writeString(entity.signature);
		out.writeLong(entity.created);
		out.writeLong(entity.modified);
		TurnState.SERIALIZER.writeNullable(out, entity.state);
		TimedEntryList.serializer.writeNullable(out, entity.extra);
		out.writeLong(entity.expires);
		Time.serializer.writeNullable(out, entity.parent);
		Time.serializer.writeNullable(out, entity.origin);
	}
	protected Message readMessage(SerialDecoder in, int version) throws TaskException {
		// The forum is read first to construct the Message; every later read must follow
		// writeMessage's order exactly, or each field after the first mismatch is decoded from the
		// wrong bytes.
		Message entity = new Message((Forum)Forum.SERIALIZER.readNullable(in));
		entity.category = (Category)Category.SERIALIZER.readNullable(in);
		entity.user = (Member)Member.serializer.readNullable(in);
		entity.subject = in.readString();
		entity.body = in.readString();
		entity.recipient = (Pict)Pict.CODEC.readNullable(in);
		entity.priority = in.readInt();
		entity.signature = in.readString();
		entity.created = in.readLong();
		entity.modified = in.readLong();
		entity.state = (TurnState)TurnState.SERIALIZER.readNullable(in);
		entity.extra = (TimedEntryList)TimedEntryList.serializer.readNullable(in);
		// expires sits between extra and parent in the stream, as in writeMessage.
		entity.expires = in.readLong();
		entity.parent = (Time)Time.serializer.readNullable(in);
		entity.origin = (Time)Time.serializer.readNullable(in);
		return entity;
	}
	
}
