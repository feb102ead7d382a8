/*
 * Serializes RankingRecord as the inherited command fields followed by mode, the ordered flag,
 * start and end thousandths, start and end ranks and, from version 2 on, start and end times.
 * Reading follows the same order and takes the format version as a parameter, so version 1 records
 * come back with both times null.
 */
package com.elvovex.lib.ranking.impl;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.format.quantity.Thousandths;
import com.elvovex.lib.remote.blockstore.Command;

final class RankingRecordCodec extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		RankingRecord command = (RankingRecord)object;
		writeRecord(writer, command);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return readRecord(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 2;
	}

	protected void writeRecord(Writer writer, RankingRecord command) {
		writer.writeCount(1);	// version
		
		// write command
		Command.serializer.writeFields(writer, command);
		
		// write fields
		RankingType.CODEC.writeNullable(writer, command.mode);
		writer.writeBoolean(command.ordered);
		Thousandths.SERIALIZER12.writeNullable(writer, command.start);
		Thousandths.SERIALIZER12.writeNullable(writer, command.end);
		// Ranks are boxed longs written as nullable, matching readLongOrNull on the way back.
		writer.writeBoxedLong(command.startRank);
		writer.writeBoxedLong(command.endRank);

		// version #2
		writer.writeCount(2);	// version
		// readRecord reads these two only when version is at least 2, so they must stay after
		// every field that version 1 also has.
		Time.serializer.writeNullable(writer, command.startTime);
		Time.serializer.writeNullable(writer, command.endTime);
		
		writer.writeCount(1);	// version
	}

	protected RankingRecord readRecord(SerialDecoder decoder, int version) throws TaskException {
		RankingRecord command = new RankingRecord();
		
		// read command
		Command.serializer.readFields(decoder, command);

		// read fields
		command.mode = (RankingType) RankingType.CODEC.readNullable(decoder);
		// Field order must match writeRecord exactly, because a swap would misread every later
		// value.
		command.ordered = decoder.readBoolean();
		command.start = (Thousandths) Thousandths.SERIALIZER12.readNullable(decoder);
		command.end = (Thousandths) Thousandths.SERIALIZER12.readNullable(decoder);
		command.startRank = decoder.readLongOrNull();
		command.endRank = decoder.readLongOrNull();
		
		// version #2
		if (version >= 2) {
			command.startTime = (Time) Time.serializer.readNullable(decoder);
			command.endTime = (Time) Time.serializer.readNullable(decoder);
			
		} else {
			command.startTime = null;
			command.endTime = null;
		}
		
		// done
		return command;
	}

}
