/*
 * Converts an IdolDetail to and from a stream by writing each of its fields in a fixed order and
 * reading them back in that same order. Nested objects such as the idol, version, rank, rights,
 * picture, attachment and times go through their own nullable serializers. Strings, the count, the
 * enabled flag, the payload and the size use the writer's primitive methods. Any field added or
 * moved must change write and read together, or every field after it is misread.
 */
package com.elvovex.lib.idol.animation;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.format.quantity.BitArray;
import com.elvovex.lib.suid.Rank;

final class IdolDetailSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object body) {
		write(out, (IdolDetail)body);
	}

	@Override
	protected Object readBody(SerialDecoder in, int id) throws TaskException {
		return read(in, id);
	}

	@Override
	protected int typeTag() {
		return 0x01;
	}

	/** Write this idol. */
	protected void write(Writer out, IdolDetail item) {
		out.writeCount(1);

		// idol
		Idol.serializer.writeNullable(out, item.idol);

		// version associated
		Version.CODEC.writeNullable(out, item.stamp);

		// object title
		out.writeString(item.title);
		
		// owner rank
		Rank.serializer.writeNullable(out, item.owner);
		
		// access rights
		Member.serializer.writeNullable(out, item.rights);
		
		// object URL
		out.writeString(item.url);
		
		// object description
		out.writeString(item.description);

		// location
		Pict.CODEC.writeNullable(out, item.location);

		// locked count
		out.writeLength(item.count);

		// label
		out.writeString(item.label);

		// enabled
		out.writeBoxedBoolean(item.enabled);

		// payload
		out.writeBytes(item.payload);

		// attachment
		BitArray.SERIALIZER.writeNullable(out, item.attachment);

		// note
		out.writeString(item.note);

		// size
		out.writeLong(item.size);

		// thumbnail
		Time.serializer.writeNullable(out, item.thumbnail);

		// preview
		Time.serializer.writeNullable(out, item.preview);
	}

	/** Read this idol. */
	protected IdolDetail read(SerialDecoder in, int id) throws TaskException {
		// The idol is read first because it is the constructor argument; the other fields are then
		// assigned directly in the order write produced them.
		IdolDetail result = new IdolDetail((Idol)Idol.serializer.readNullable(in));

		// version associated
		result.stamp = (Version)Version.CODEC.readNullable(in);

		// object title
		result.title = in.readString();
		
		// owner rank
		result.owner = (Rank)Rank.serializer.readNullable(in);

		// access rights
		result.rights = (Member)Member.serializer.readNullable(in);

		// object URL
		result.url = in.readString();
		
		// object description
		result.description = in.readString();

		// location
		result.location = (Pict)Pict.CODEC.readNullable(in);
		
		// locked count
		result.count = in.readInt();

		// label
		result.label = in.readString();

		// enabled
		result.enabled = in.readBooleanOrNull();

		// payload
		result.payload = in.readBytes();

		// attachment
		result.attachment = (BitArray)BitArray.SERIALIZER.readNullable(in);

		// note
		result.note = in.readString();

		// size
		result.size = in.readLong();

		// thumbnail
		result.thumbnail = (Time)Time.serializer.readNullable(in);

		// preview
		result.preview = (Time)Time.serializer.readNullable(in);

		// The enabled flag is written with writeBoxedBoolean and read with readBooleanOrNull, so a
		// null Boolean keeps its three states through the round trip.
		return result;
	}

}
