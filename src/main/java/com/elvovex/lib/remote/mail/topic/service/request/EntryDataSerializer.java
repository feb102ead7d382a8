/*
 * Converts EntryData to and from the stream format. The base hooks writeBody and readBody cast the
 * object and delegate to write and read. Those methods handle the inherited Command part first,
 * then the query's own fields in one fixed sequence that both sides must share.
 */
package com.elvovex.lib.remote.mail.topic.service.request;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.remote.blockstore.Command;

final class EntryDataSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (EntryData)object);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return read(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	/**
	 * Writes a count of 1 as the format marker, then the Command part, then the five own fields.
	 * Any reordering here must be mirrored in read, or every later field is decoded from the wrong
	 * bytes.
	 */
	protected void write(Writer writer, EntryData object) {
		// 1. version
		writer.writeCount(1);
		
		// Base Class Command...
		Command.serializer.write(writer, object);
		
		// Order, range, from and to go through writeNullable, so each may be null; ascending is a
		// primitive boolean and always has a value.
		SortOrder.serializer.writeNullable(writer, object.order);
		writer.writeBoolean(object.ascending);
		AudienceId.codec.writeNullable(writer, object.range);
		Time.codec.writeNullable(writer, object.from);
		Time.codec.writeNullable(writer, object.to);
	}

	/**
	 * Builds the object through the package-private constructor and fills it in exactly the order
	 * write produced. The Command part comes first, then order, ascending, range, from and to.
	 */
	protected EntryData read(SerialDecoder decoder, int version) throws TaskException {
		// 1. version
		EntryData object = new EntryData();
		
		// Base Class Command...
		Command.serializer.read(decoder, object);
		
		// The casts match the serializer used for each field; a stream written with a different
		// field order would fail here with a ClassCastException or yield wrong values.
		object.order = (SortOrder)SortOrder.serializer.readNullable(decoder);
		object.ascending = decoder.readBoolean();
		object.range = (AudienceId)AudienceId.codec.readNullable(decoder);
		object.from = (Time)Time.codec.readNullable(decoder);
		object.to = (Time)Time.codec.readNullable(decoder);
		
		return object;
	}

}
