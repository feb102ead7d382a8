/*
 * Binary codec for SheetData, identified by type tag 3. writeBody and readBody cast and delegate
 * to write and read, which walk the fields in declaration order. The Command base comes first,
 * then sort settings, boxed flags, layout, times, owner, group, strings, style, two optional
 * arrays and the trailing values. read receives the stream's instance number and skips fields that
 * older instances lack, filling defaults instead. Because decoding is purely sequential, adding or
 * moving a field means changing both methods in step.
 */
package com.elvovex.lib.b.c.d.d.space;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.format.quantity.BitArray;
import com.elvovex.lib.forum.model.ReportReason;
import com.elvovex.lib.game.reward.StepState;
import com.elvovex.lib.game.reward.TurnMode;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.remote.blockstore.Command;
import com.elvovex.lib.time.Time;

import java.util.ArrayList;
import java.util.List;

/* package */ final class SheetDataSerializer extends ObjectSerializer {
	
	/**
	 * Returned by typeTag to identify SheetData among the serialized types.
	 */
	final static int TYPE = 3;
	
	@Override
	protected void writeBody(Writer writer, Object obj) {
		write(writer, (SheetData)obj);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int instance) throws TaskException {
		return read(reader, instance);
	}
	
	@Override
	protected int typeTag() {
		return TYPE;
	}
	
	
	protected void write(Writer writer, SheetData data) {
		writer.writeCount(1);
		
		// write sheet data
		Command.serializer.write(writer, data);
		// The Command base fields go first, matching read, which fills the same new object through
		// Command.serializer before reading the sheet fields.
		SortOrder.SERIALIZER.writeNullable(writer, data.sortOrder);
		writer.writeBoolean(data.descending);
		// initial is boxed, so a null is passed through writeBoxedChar and read back with
		// readCharOrNull.
		writer.writeBoxedChar(data.initial);
		
		writer.writeCount(3);
		writer.writeBoxedBoolean(data.flagged);
		writer.writeCount(1);
		writer.writeBoxedBoolean(data.locked);
		writer.writeBoxedBoolean(data.readOnly);
		writer.writeBoxedBoolean(data.shared);
		writer.writeBoxedBoolean(data.published);
		writer.writeBoxedBoolean(data.archived);
		TurnMode.serializer.writeNullable(writer, data.layout);
		writer.writeBoxedLong(data.createdTime);
		writer.writeBoxedLong(data.modifiedTime);
		PackKey.SERIALIZER.writeNullable(writer, data.owner);
		Version.CODEC.writeNullable(writer, data.group);
		writer.writeString(data.name);
		writer.writeString(data.description);
		StepState.SERIALIZER.writeNullable(writer, data.style);
		
		// Each array is written as a presence boolean, then a length and each element, so null and
		// empty stay distinct: null gives false, while an empty array gives true followed by
		// length 0.
		if (data.entries != null) {
			writer.writeBoolean(true);
			writer.writeLength(data.entries.length);
			for (int i = 0; i < data.entries.length; i++) {
				// Elements go through writeNullable, so null slots inside the array are written
				// too.
				BitArray.SERIALIZER.writeNullable(writer, data.entries[i]);
			}
		} else {
			writer.writeBoolean(false);
		}
		
		if (data.tags != null) {
			writer.writeBoolean(true);
			writer.writeLength(data.tags.length);
			for (int i = 0; i < data.tags.length; i++) {
				writer.writeString(data.tags[i]);
			}
		} else {
			writer.writeBoolean(false);
		}
		
		writer.writeCount(2);
		ReportReason.SERIALIZER.writeNullable(writer, data.settings);
		
		writer.writeCount(1);
		writer.writeBoxedLong(data.size);
		writer.writeBoxedLong(data.count);
		Time.serializer.writeNullable(writer, data.permissions);
		Time.serializer.writeNullable(writer, data.rights);
	}
	
	
	/**
	 * instance is the version of the stream being read; fields added in later instances are read
	 * only when instance is high enough.
	 */
	protected SheetData read(SerialDecoder reader, int instance) throws TaskException {
		SheetData data = new SheetData();
		
		// read sheet data
		Command.serializer.read(reader, data);
		data.sortOrder = (SortOrder) SortOrder.SERIALIZER.readNullable(reader);
		data.descending = reader.readBoolean();
		data.initial = reader.readCharOrNull();
	
		// older versions have no flagged value
		if (instance >= 3) {
			data.flagged = reader.readBooleanOrNull();
		} else {
			data.flagged = Boolean.FALSE;
		}
		data.locked = reader.readBooleanOrNull();
		data.readOnly = reader.readBooleanOrNull();
		data.shared = reader.readBooleanOrNull();
		data.published = reader.readBooleanOrNull();
		data.archived = reader.readBooleanOrNull();
		data.layout = (TurnMode) TurnMode.serializer.readNullable(reader);
		data.createdTime = reader.readLongOrNull();
		data.modifiedTime = reader.readLongOrNull();
		data.owner = (PackKey) PackKey.SERIALIZER.readNullable(reader);
		data.group = (Version) Version.CODEC.readNullable(reader);
		data.name = reader.readString();
		data.description = reader.readString();
		data.style = (StepState) StepState.SERIALIZER.readNullable(reader);
		
		if (reader.readBoolean()) {
			// readLength throws TaskException on a negative length before the loop; a length of 0
			// gives an empty array, not null.
			int length = readLength(reader);
			// Elements are collected in a list and then copied into an array sized to the count
			// actually read.
			List<BitArray> entries = new ArrayList<BitArray>();
			for (int i = 0; i < length; i++) {
				entries.add((BitArray) BitArray.SERIALIZER.readNullable(reader));
			}
			data.entries = entries.toArray(new BitArray[entries.size()]);
		} else {
			data.entries = null;
		}
		
		if (reader.readBoolean()) {
			int length = readLength(reader);
			List<String> tags = new ArrayList<String>();
			for (int i = 0; i < length; i++) {
				tags.add(reader.readString());
			}
			data.tags = tags.toArray(new String[tags.size()]);
		} else {
			data.tags = null;
		}

		// older versions have no settings
		if (instance >= 2) {
			data.settings = (ReportReason) ReportReason.SERIALIZER.readNullable(reader);
		} else {
			data.settings = null;
		}
		
		data.size = reader.readLongOrNull();
		data.count = reader.readLongOrNull();
		data.permissions = (Time) Time.serializer.readNullable(reader);
		data.rights = (Time) Time.serializer.readNullable(reader);
		
		return data;
	}
	
	/**
	 * Reads an int length and throws TaskException on a negative value, so a bad length stops the
	 * read before any loop runs; for example, -1 throws "Invalid length: -1".
	 */
	private static int readLength(SerialDecoder reader) throws TaskException {
		int length = reader.readInt();
		if (length < 0) {
			throw new TaskException("Invalid length: " + length);
		}
		return length;
	}
	
}
