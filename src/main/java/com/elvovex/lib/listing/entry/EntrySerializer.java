/*
 * Encodes an Entry as its Command part followed by its own fields in one fixed order, and decodes
 * them into a fresh Entry in the same order. Optional objects go through each type's nullable
 * codec, so a null field comes back as null. The name and the two longs use the stream's own
 * string and long calls.
 */
package com.elvovex.lib.listing.entry;

import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.time.DateTime;

final class EntrySerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer stream, Object object) {
		writeEntry(stream, (Entry)object);
	}

	@Override
	protected Object readBody(SerialDecoder stream, int version) throws TaskException {
		return readEntry(stream, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void writeEntry(Writer stream, Entry object) {
		stream.writeCount(1);
		
		// command
		Entry.serializer.write(stream, object);
		
		// write all
		SortOrder.SERIALIZER.writeNullable(stream, object.sortOrder);
		stream.writeBoolean(object.ascending);
		stream.writeString(object.name);
		// The slot still takes its place in the stream, so readEntry must consume it at the
		// matching step.
		Rank.serializer.writeNullable(stream, null); // always written as null
		DateTime.serializer.writeNullable(stream, object.createdDate);
		DateTime.serializer.writeNullable(stream, object.modifiedDate);
		stream.writeBoxedLong(object.startTime);
		stream.writeBoxedLong(object.endTime);
		DateTime.serializer.writeNullable(stream, object.deadline);
		DateTime.serializer.writeNullable(stream, object.reminder);
	}
	
	/**
	 * Reads must follow exactly the order writeEntry uses; moving or dropping one shifts every
	 * later read onto the wrong bytes. version is not consulted, so every version decodes the same
	 * layout.
	 */
	protected Entry readEntry(SerialDecoder stream, int version) throws TaskException {
		Entry object = new Entry();
		
		// command
		Entry.serializer.read(stream, object);
		
		// read all
		object.sortOrder = (SortOrder)SortOrder.SERIALIZER.readNullable(stream);
		object.ascending = stream.readBoolean();
		object.name = stream.readString();
		// Without this read, the createdDate read would start on the Rank slot.
		Rank.serializer.readNullable(stream); // read and discarded
		object.createdDate = (DateTime)DateTime.serializer.readNullable(stream);
		object.modifiedDate = (DateTime)DateTime.serializer.readNullable(stream);
		object.startTime = stream.readLongOrNull();
		object.endTime = stream.readLongOrNull();
		object.deadline = (DateTime)DateTime.serializer.readNullable(stream);
		object.reminder = (DateTime)DateTime.serializer.readNullable(stream);
		
		return object;
	}

}
