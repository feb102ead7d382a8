/*
 * Serializes a ListingQuery to a stream and rebuilds it, with type tag 1. The write side emits a
 * revision count, then the fields inherited from Command through the query's field codec, then
 * each listing field in a fixed order. readQuery reads the Command fields and the listing fields
 * back in that same order, so adding, removing or reordering a field means changing both methods
 * together. Optional arrays are framed by a presence flag followed by a length and the elements,
 * which keeps a null array distinct from an empty one.
 */
package com.elvovex.lib.idol.listing;

import java.util.ArrayList;
import java.util.List;

import com.elvovex.lib.format.quantity.BitArray;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class ListingQueryCodec extends ObjectSerializer {

	@Override
	protected int typeTag() {
		return 1;
	}

	@Override
	protected void writeBody(Writer writer, Object object) {
		// The cast throws ClassCastException if this codec is handed anything other than a
		// ListingQuery.
		ListingQuery folderQuery = (ListingQuery)object;
		writeQuery(writer, folderQuery);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int type) throws TaskException {
		return readQuery(decoder, type);
	}
	
	protected void writeQuery(Writer writer, ListingQuery listingQuery) {
		// revision tag
		writer.writeCount(1);
		
		// command
		ListingQuery.FIELD_CODEC.writeFields(writer, listingQuery);
		
		// listing query
		SortOrder.CODEC.writeNullable(writer, listingQuery.sortOrder);
		writer.writeBoolean(listingQuery.descending);
		writer.writeString(listingQuery.nameFilter);
		writer.writeBoxedBoolean(listingQuery.hidden);
		// A null array becomes a single false flag. A non-null array, even one of length zero,
		// becomes true, then its length, then each element, and each element may itself be null.
		if (listingQuery.ranges != null) {
			writer.writeBoolean(true);
			writer.writeLength(listingQuery.ranges.length);
			for (int i = 0; i < listingQuery.ranges.length; i++) {
				BitArray.SERIALIZER.writeNullable(writer, listingQuery.ranges[i]);
			}
		} else {
			writer.writeBoolean(false);
		}
		// Tags use the same framing with plain strings; for example {"a","b"} is written as true,
		// 2, "a", "b".
		if (listingQuery.tags != null) {
			writer.writeBoolean(true);
			writer.writeLength(listingQuery.tags.length);
			for (int i = 0; i < listingQuery.tags.length; i++) {
				writer.writeString(listingQuery.tags[i]);
			}
		} else {
			writer.writeBoolean(false);
		}
		writer.writeBoxedLong(listingQuery.minSize);
		writer.writeBoxedLong(listingQuery.maxSize);
		Time.SERIALIZER.writeNullable(writer, listingQuery.startTime);
		Time.SERIALIZER.writeNullable(writer, listingQuery.endTime);
	}

	protected ListingQuery readQuery(SerialDecoder decoder, int type) throws TaskException {
		// The package-private no-arg constructor leaves every field at its default, and each one
		// is then assigned from the stream.
		ListingQuery listingQuery = new ListingQuery();

		// command
		ListingQuery.FIELD_CODEC.readFields(decoder, listingQuery);

		// listing query
		listingQuery.sortOrder = (SortOrder)SortOrder.CODEC.readNullable(decoder);
		listingQuery.descending = decoder.readBoolean();
		listingQuery.nameFilter = decoder.readString();
		listingQuery.hidden = decoder.readBooleanOrNull();
		if (decoder.readBoolean()) {
			int rangeSize = decoder.readInt();
			// writeQuery only ever writes a real array length, so a negative count is rejected
			// with IllegalArgumentException rather than being decoded as zero elements.
			if (rangeSize < 0) {
				throw new IllegalArgumentException("Invalid range count: " + rangeSize);
			}
			// Elements are collected in a list and then copied to an array of exact size. A count
			// of 0 yields an empty array, not null.
			List<BitArray> ranges = new ArrayList<BitArray>();
			for (int i = 0; i < rangeSize; i++) {
				ranges.add((BitArray)BitArray.SERIALIZER.readNullable(decoder));
			}
			listingQuery.ranges = ranges.toArray(new BitArray[ranges.size()]);
		} else {
			// A false flag restores null, matching the write side.
			listingQuery.ranges = null;
		}
		if (decoder.readBoolean()) {
			int tagSize = decoder.readInt();
			if (tagSize < 0) {
				throw new IllegalArgumentException("Invalid tag count: " + tagSize);
			}
			List<String> tags = new ArrayList<String>();
			for (int i = 0; i < tagSize; i++) {
				tags.add(decoder.readString());
			}
			listingQuery.tags = tags.toArray(new String[tags.size()]);
		} else {
			listingQuery.tags = null;
		}
		listingQuery.minSize = decoder.readLongOrNull();
		listingQuery.maxSize = decoder.readLongOrNull();
		// Start and end times go through the nullable Time serializer, just as they were written.
		listingQuery.startTime = (Time)Time.SERIALIZER.readNullable(decoder);
		listingQuery.endTime = (Time)Time.SERIALIZER.readNullable(decoder);
		
		return listingQuery;
	}	
	
}
