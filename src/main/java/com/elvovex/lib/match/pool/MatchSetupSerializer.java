/*
 * Serializes a MatchSetup field by field: both members, the rules, the seed, the optional array of
 * pack key and version pairs, the start and end times, and then elapsed and deadline as raw longs.
 * readBody consumes the same sequence in the same order, so a field added to or moved in writeBody
 * must be changed the same way in readBody.
 */
package com.elvovex.lib.match.pool;

import java.util.ArrayList;
import java.util.List;

import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.calendar.Reading;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.time.Time;

final class MatchSetupSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		writeBody(writer, (MatchSetup)object);
	}

	protected void writeBody(Writer writer, MatchSetup setup) {
		// version				
		writer.writeCount(1);
		
		// state			
		Member.serializer.writeNullable(writer, setup.owner);
		Member.serializer.writeNullable(writer, setup.opponent);
		Reading.serializer.writeNullable(writer, setup.rules);
		Time.serializer.writeNullable(writer, setup.seed);

		// Entries as pack key and version, -1 if there are none.
		if (setup.entries != null) {
			// Each array element must be non-null, since getFirst and getSecond are called on it
			// directly; for two pairs the stream holds 2, key, version, key, version.
			writer.writeLength(setup.entries.length);
			
			for (int i = 0; i < setup.entries.length; i++) {
				PackKey.SERIALIZER.writeNullable(writer, setup.entries[i].getFirst());
				Version.CODEC.writeNullable(writer, setup.entries[i].getSecond());
			}
			
		} else {
			// A negative length marks a null array, so readBody restores null rather than an empty
			// array, while a length of 0 reads back as an empty array.
			writer.writeLength(-1);
		}

		// Start and end time.
		TimeSpeed.SERIALIZER.writeNullable(writer, setup.startTime);
		TimeSpeed.SERIALIZER.writeNullable(writer, setup.endTime);
		
		// elapsed and deadline are written raw, not as nullable values; MatchSetup.create sets
		// them to 0 and Long.MAX_VALUE.
		writer.writeLong(setup.elapsed);
		writer.writeLong(setup.deadline);
	}

	@Override
	protected MatchSetup readBody(SerialDecoder reader, int version) throws TaskException {		
		// state
		MatchSetup setup = new MatchSetup();
		setup.owner = (Member)Member.serializer.readNullable(reader);
		setup.opponent = (Member)Member.serializer.readNullable(reader);
		setup.rules = (Reading)Reading.serializer.readNullable(reader);
		setup.seed = (Time)Time.serializer.readNullable(reader);
		
		// Entries.
		int minCount = reader.readInt();

		// Any negative count, not only -1, yields a null entries array.
		if (minCount >= 0) {
			// List is present.
			List<Pair> entries = new ArrayList<Pair>();
			
			for (int i = 0; i < minCount; i++) {
				entries.add(new Pair(PackKey.SERIALIZER.readNullable(reader), Version.CODEC.readNullable(reader)));
			}
			
			setup.entries = entries.toArray(new Pair[entries.size()]);
			
		} else {
			// No list.
			setup.entries = null;
		}

		// Start and end time.
		setup.startTime = (TimeSpeed)TimeSpeed.SERIALIZER.readNullable(reader);
		setup.endTime = (TimeSpeed)TimeSpeed.SERIALIZER.readNullable(reader);
		
		setup.elapsed = reader.readLong();
		setup.deadline = reader.readLong();

		return setup;
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
}
