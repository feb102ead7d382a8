/*
 * Serializes a news entry field by field. The board, category, picture, kind and attachment go
 * through their own types' nullable serializers, while strings, the view count and both stamps are
 * written directly. readEntry consumes the values in exactly the order writeEntry produces them,
 * starting with the board because the entry constructor needs it.
 */
package com.elvovex.lib.news;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.base.data.file.Attachment;

/**
 * News entry serializer.
 */
final class NewsEntrySerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object o) {
		writeEntry(out, (NewsEntry)o);
	}
	
	@Override
	protected Object readBody(SerialDecoder in, int typeTag) throws TaskException {
		return readEntry(in, typeTag);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	

	/**
	 * Any field added here needs a read at the same position in readEntry, or every later field is
	 * taken from the wrong place in the stream.
	 */
	protected void writeEntry(Writer out, NewsEntry entry) {
		out.writeCount(1);
		NewsBoard.SERIALIZER.writeNullable(out, entry.board);
		Member.serializer.writeNullable(out, entry.category);
		out.writeString(entry.title);
		out.writeString(entry.text);
		Pict.CODEC.writeNullable(out, entry.owner);
		out.writeLength(entry.views);
		out.writeString(entry.link);
		Rank.serializer.writeNullable(out, entry.kind);
		Attachment.serializer.writeNullable(out, entry.attachment);
		out.writeLong(entry.createdAt);
		out.writeLong(entry.updatedAt);
	}

	protected NewsEntry readEntry(SerialDecoder in, int typeTag) throws TaskException {
		// The board is read first because NewsEntry has no constructor without one. The other
		// fields are then set directly through package access.
		NewsEntry entry = new NewsEntry((NewsBoard)NewsBoard.SERIALIZER.readNullable(in));
		entry.category = (Member)Member.serializer.readNullable(in);
		entry.title = in.readString();
		entry.text = in.readString();
		entry.owner = (Pict)Pict.CODEC.readNullable(in);
		entry.views = in.readInt();
		entry.link = in.readString();
		entry.kind = (Rank)Rank.serializer.readNullable(in);
		entry.attachment = (Attachment)Attachment.serializer.readNullable(in);
		entry.createdAt = in.readLong();
		entry.updatedAt = in.readLong();
		return entry;
	}

}
