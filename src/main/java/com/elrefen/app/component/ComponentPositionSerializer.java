/*
 * Converts a ComponentPosition to and from a stream for the KeyValueCodec base, with the state
 * cast to StateReader. Fields go out in two counted groups: the altitude plus six placement flags,
 * then hasAltitudeLimit. No field names are stored, so read must take the values in exactly the
 * order write emits them.
 */
package com.elrefen.app.component;

import com.elrefen.app.campaign.StateReader;
import com.elrefen.app.game.rules.Elevation;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class ComponentPositionSerializer extends KeyValueCodec
{
	@Override
	protected Object readEntryBody(SerialDecoder reader, Object state, int count) throws TaskException {
		return read(reader, (StateReader) state, count);
	}

	@Override
	protected void writeEntryBody(Writer writer, Object state, Object entry) {
		write(writer, (StateReader) state, (ComponentPosition) entry);
	}

	@Override
	protected int typeTag() {
		return 2;
	}

	protected void write(Writer writer, StateReader state, ComponentPosition entry)
	{
		writer.writeCount(1);
		{
			Elevation.serializer.writeEntry(writer, entry.altitude);
	
			writer.writeBoolean(entry.visible);
			writer.writeBoolean(entry.allowedAtSameTile);
			writer.writeBoolean(entry.allowedOnTile);
			writer.writeBoolean(entry.allowedAbove);
			writer.writeBoolean(entry.allowedBelow);
			writer.writeBoolean(entry.requiresFlag);
		}
		
		// This second group holds only hasAltitudeLimit, and a reader given a count below 2 skips
		// it.
		writer.writeCount(2);
		{
			writer.writeBoolean(entry.hasAltitudeLimit);
		}
		
		writer.writeCount(1);
	}

	/**
	 * Example: with count 1, only the altitude and the six flags are read and hasAltitudeLimit
	 * stays false, so a stream holding just the first group still yields a complete entry.
	 */
	protected ComponentPosition read(SerialDecoder reader, StateReader state, int count) throws TaskException
	{
		ComponentPosition entry=new ComponentPosition();
		{
			entry.altitude=(Elevation) Elevation.serializer.readEntry(reader);
	
			entry.visible=reader.readBoolean();
			entry.allowedAtSameTile=reader.readBoolean();
			entry.allowedOnTile=reader.readBoolean();
			entry.allowedAbove=reader.readBoolean();
			entry.allowedBelow=reader.readBoolean();
			entry.requiresFlag=reader.readBoolean();
		}

		if (count>=2)
			entry.hasAltitudeLimit=reader.readBoolean();
		else
			entry.hasAltitudeLimit=false;
		
		return entry;
	}
}
