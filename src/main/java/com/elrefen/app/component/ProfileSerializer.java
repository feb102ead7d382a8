/*
 * Converts a DetectionInfo to and from a stream. The range and the hidden and air flags form the
 * first counted group, and the sea flag a second group.
 */
package com.elrefen.app.component;

import com.elrefen.app.campaign.StateReader;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class ProfileSerializer extends KeyValueCodec
{
	@Override
	protected Object readEntryBody(SerialDecoder reader, Object state, int count) throws TaskException {
		return read(reader, (StateReader) state, count);
	}

	@Override
	protected void writeEntryBody(Writer writer, Object state, Object entry) {
		write(writer, (StateReader) state, (DetectionInfo) entry);
	}

	@Override
	protected int typeTag() {
		return 2;
	}

	protected void write(Writer writer, StateReader state, DetectionInfo entry)
	{
		writer.writeCount(1);
		{
			writer.writeLength(entry.range);
			writer.writeBoolean(entry.detectsHidden);
			writer.writeBoolean(entry.detectsAir);
		}
		
		// The sea flag is kept in its own group so that a reader given a count below 2 stops
		// before it.
		writer.writeCount(2);
		{
			writer.writeBoolean(entry.detectsSea);
		}
		
		writer.writeCount(1);
	}

	protected DetectionInfo read(SerialDecoder reader, StateReader state, int count) throws TaskException
	{
		DetectionInfo info = new DetectionInfo();
		{
			info.range = reader.readInt();
			info.detectsHidden = reader.readBoolean();
			info.detectsAir = reader.readBoolean();
		}
		
		// Example: with count 1, the range, detectsHidden and detectsAir are read, and detectsSea
		// is set to false.
		if (count >= 2)
			info.detectsSea = reader.readBoolean();
		else
			info.detectsSea = false;
		
		return info;
	}
}
