/*
 * Turns CompetitionSettings into a stream and back by overriding ObjectSerializer's writeBody and
 * readBody hooks. write emits the name, a placeholder Rank, the start time and the type codes,
 * then groups of options marked V2 to V4, with writeCount calls between groups. read takes the
 * fields back in the same order and uses the version it is given to decide which groups the stream
 * holds, filling defaults for the rest.
 */
package com.elvovex.lib.chess.tournament;

import com.elvovex.lib.format.quantity.Thousandths;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class CompetitionSettingsCodec extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (CompetitionSettings)object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return read(reader, version);
	}

	@Override
	protected int typeTag() {
		// Tag reported for this codec; the participant, seat, slot and tournament codecs all
		// report 1.
		return 4;
	}
	
	protected void write(Writer writer, CompetitionSettings settings) {
		// version
		writer.writeCount(1);

		// contents
		writer.writeString(settings.name);
		// Keeps this field's place in the stream so that later fields sit where read expects them.
		Rank.serializer.writeNullable(writer, Rank.ZERO);  // ignored when read
		writer.writeBoxedLong(settings.startTime);
		writer.writeString(settings.types);
		
		// V2
		writer.writeCount(2);
		writer.writeBoxedLong(settings.minRounds);
		writer.writeBoxedLong(settings.maxPlayers);
		writer.writeBoxedLong(settings.roundLength);
		writer.writeBoxedLong(settings.breakLength);

		writer.writeCount(1);
		writer.writeBoolean(settings.allowLateEntry);
		writer.writeBoolean(settings.allowWithdraw);

		// V3
		writer.writeCount(3);
		writer.writeBoolean(settings.showBoards);
		
		writer.writeCount(1);
		writer.writeBoxedBoolean(settings.usesClock);
		writer.writeBoxedBoolean(settings.usesHandicap);
		writer.writeBoxedBoolean(settings.allowDraw);
		writer.writeBoxedBoolean(settings.allowDrawOffer);
		writer.writeBoxedBoolean(settings.allowForfeit);
		writer.writeBoxedBoolean(settings.tiebreakByBerger);
		writer.writeBoxedBoolean(settings.shareResults);
		
		Thousandths.SERIALIZER12.writeNullable(writer, settings.startRule);
		Thousandths.SERIALIZER12.writeNullable(writer, settings.endRule);
		writer.writeBoxedLong(settings.graceTime);
		writer.writeBoxedLong(settings.penaltyTime);
		writer.writeBoxedLong(settings.timeLimit);
		
		// V4
		writer.writeCount(4);
		writer.writeBoxedBoolean(settings.requireRegistration);

		writer.writeCount(1);
		writer.writeBoxedBoolean(settings.publicVisible);
	}

	protected CompetitionSettings read(SerialDecoder reader, int version) throws TaskException {
		// Uses the bare constructor rather than create, so every field must be assigned below; a
		// field left out here stays null, or false for a primitive.
		CompetitionSettings settings = new CompetitionSettings();
		settings.name = reader.readString();
		Rank.serializer.readNullable(reader);  // value is not kept
		settings.startTime = reader.readLongOrNull();
		settings.types = reader.readString();
		
		// V2		
		if (version >= 2) {
			// Present only from version 2; older streams get null, the same as create. For version
			// 1 the reader moves straight from types to allowLateEntry.
			settings.minRounds = reader.readLongOrNull();
			settings.maxPlayers = reader.readLongOrNull();
			settings.roundLength = reader.readLongOrNull();
			settings.breakLength = reader.readLongOrNull();
		} else {
			// defaults
			settings.minRounds = null;
			settings.maxPlayers = null;
			settings.roundLength = null;
			settings.breakLength = null;
		}
		
		// Read whatever the version, as are the clock, draw, rule and time fields below.
		settings.allowLateEntry = reader.readBoolean();
		settings.allowWithdraw = reader.readBoolean();
		
		// V3
		if (version >= 3) {
			// Before version 3 showBoards is not in the stream and defaults to true, matching
			// create.
			settings.showBoards = reader.readBoolean();
		} else {
			// defaults
			settings.showBoards = true;
		}
		
		settings.usesClock = reader.readBooleanOrNull();
		settings.usesHandicap = reader.readBooleanOrNull();
		settings.allowDraw = reader.readBooleanOrNull();
		settings.allowDrawOffer = reader.readBooleanOrNull();
		settings.allowForfeit = reader.readBooleanOrNull();
		settings.tiebreakByBerger = reader.readBooleanOrNull();
		settings.shareResults = reader.readBooleanOrNull();
		
		settings.startRule = (Thousandths)Thousandths.SERIALIZER12.readNullable(reader);
		settings.endRule = (Thousandths)Thousandths.SERIALIZER12.readNullable(reader);
		settings.graceTime = reader.readLongOrNull();
		settings.penaltyTime = reader.readLongOrNull();
		settings.timeLimit = reader.readLongOrNull();

		// V4
		if (version >= 4) {
			// requireRegistration exists from version 4, while publicVisible below is read for
			// every version. A version 3 stream thus yields showBoards from the stream and
			// requireRegistration as null.
			settings.requireRegistration = reader.readBooleanOrNull();
		} else {
			// defaults
			settings.requireRegistration = null;
		}

		settings.publicVisible = reader.readBooleanOrNull();
		
		return settings;
	}

}
