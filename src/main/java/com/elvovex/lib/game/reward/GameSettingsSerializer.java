/*
 * Converts GameSettings to and from a stream field by field, in one fixed order that writeSettings
 * and readSettings share. Reading takes the stream's format version. Fields added in versions 2 to
 * 5 are read only when that version is reached and otherwise get defaults. The leading pack
 * fields, the description and summary, and the trailing data, extra flags and notes are read for
 * every version. The result is built with the package-private constructor, not
 * GameSettings.create.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.math.Version;
import com.elvovex.lib.format.quantity.BitArray;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.account.PackKey;

/**
 * Serializer for game settings of a game.
 */
final class GameSettingsSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		this.writeSettings(writer, (GameSettings)object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return this.readSettings(reader, version);
	}
	
	@Override
	protected int typeTag() {
		// This is the highest version readSettings handles, because its newest branch tests
		// version >= 5.
		return 5; // current format version
	}
	
	// actual work
	
	protected void writeSettings(Writer writer, GameSettings object) {
		// version
		writer.writeCount(1);
		
		// content
		TurnSchedule.serializer.writeNullable(writer, object.timeControl);
		writer.writeString(object.name);
		PackKey.SERIALIZER.writeNullable(writer, object.cost);
		Version.CODEC.writeNullable(writer, object.rules);
		
		// version 2
		writer.writeCount(2);
		
		Time.serializer.writeNullable(writer, object.primaryRule);
		Time.serializer.writeNullable(writer, object.secondaryRule);
		
		// version 1
		writer.writeCount(1);
		
		writer.writeString(object.description);
		writer.writeString(object.summary);
		
		// version 3
		writer.writeCount(3);

		writer.writeLong(object.timePerTurn);
		writer.writeBoxedLong(object.maxTurns);
		
		// version 4
		writer.writeCount(4);
		
		writer.writeBoolean(object.unbalanced);
		
		// version 5
		writer.writeCount(5);
		
		writer.writeBoolean(object.hidden);
		
		// version 1 again
		writer.writeCount(1);
		
		writer.writeBytes(object.data);
		BitArray.SERIALIZER.writeNullable(writer, object.extra);
		writer.writeString(object.notes);
	}

	protected GameSettings readSettings(SerialDecoder reader, int version) throws TaskException {
		GameSettings object = new GameSettings();
		
		// The reads mirror the writes one for one, so moving or dropping a line shifts every later
		// field and misreads the rest of the stream.
		object.timeControl = (TurnSchedule)TurnSchedule.serializer.readNullable(reader);
		object.name = reader.readString();
		object.cost = (PackKey)PackKey.SERIALIZER.readNullable(reader);
		object.rules = (Version)Version.CODEC.readNullable(reader);
		
		// version 2
		if (version >= 2) {
			// Version 2 added the two rule times; a stream below 2 has neither, so both stay null.
			object.primaryRule = (Time)Time.serializer.readNullable(reader);
			object.secondaryRule = (Time)Time.serializer.readNullable(reader);
		} else {
			object.primaryRule = null;
			object.secondaryRule = null;
		}
		
		// version 1
		object.description = reader.readString();
		
		object.summary = reader.readString();
		
		// version 3
		if (version >= 3) {
			// Version 3 added time per turn and the optional max. turns; a version 2 stream gives
			// timePerTurn 0 and maxTurns null, so hasMaxTurns returns false.
			object.timePerTurn = reader.readLong();
			object.maxTurns = reader.readLongOrNull();
		} else {
			object.timePerTurn = 0;
			object.maxTurns = null;
		}
		
		// version 4
		if (version >= 4) {
			// Streams below version 4 decode as balanced, so GameSettings.validate never raises
			// its unbalanced-scenario errors for them.
			object.unbalanced = reader.readBoolean();
		} else {
			object.unbalanced = false;
		}
		
		// version 5
		if (version >= 5) {
			// Streams below version 5 decode as not hidden.
			object.hidden = reader.readBoolean();
		} else {
			object.hidden = false;
		}
		
		// version 1 again
		object.data = reader.readBytes();
		// This trailing block comes after the gated fields and is read for every version, so it
		// must stay last in both methods.
		object.extra = (BitArray)BitArray.SERIALIZER.readNullable(reader);
		object.notes = reader.readString();
		
		// done reading
		return object;
	}

}
