/*
 * Converts BallotCommand objects to and from a binary stream for the ObjectSerializer framework.
 * writeBody and readBody cast and delegate to writeCommand and readCommand. Those lay out a
 * version number, the inherited Command fields, and then the six ballot fields in one fixed order,
 * and reading builds a fresh command by consuming the fields in that same order.
 */
package com.elvovex.lib.remote.election.ballot.store.client;

import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.remote.blockstore.Command;

/**
 * Binary serialization of command objects.
 */
final class BallotCommandSerializer extends ObjectSerializer {
	
	/**
	 * The cast means any object other than a BallotCommand fails with a ClassCastException.
	 */
	@Override
	protected void writeBody(Writer writer, Object object) {
		writeCommand(writer, (BallotCommand) object);
	}
	
	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return readCommand(decoder, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}

	
	/**
	 * Writes the given command to the given block encoder.
	 */
	protected void writeCommand(Writer writer, BallotCommand command) {
		int version = 1;
		writer.writeCount(version);
		
		// The base Command fields go first, so readCommand must fill them before the
		// ballot-specific ones.
		Command.serializer.write(writer, command);
		
		// kind, both ids and both times go through writeNullable and may be null; flag is always
		// written as a plain boolean.
		BallotKind.serializer.writeNullable(writer, command.kind);
		
		writer.writeBoolean(command.flag);
		
		Suid.SERIALIZER.writeNullable(writer, command.startId);
		
		Suid.SERIALIZER.writeNullable(writer, command.endId);
		
		Time.SERIALIZER.writeNullable(writer, command.startTime);
		
		Time.SERIALIZER.writeNullable(writer, command.endTime);
	}
	
	/**
	 * Reads a single command from the given block decoder.
	 */
	protected BallotCommand readCommand(SerialDecoder decoder, int version) throws TaskException {
		// Every field keeps its default until the reads below fill it.
		BallotCommand command = new BallotCommand();
		
		// The order here must match writeCommand exactly: adding, removing or reordering a field
		// shifts every later read and corrupts the decoded command.
		Command.serializer.read(decoder, command);
		
		command.kind = (BallotKind) BallotKind.serializer.readNullable(decoder);
		
		command.flag = decoder.readBoolean();
		
		command.startId = (Suid) Suid.SERIALIZER.readNullable(decoder);
		
		command.endId = (Suid) Suid.SERIALIZER.readNullable(decoder);
		
		command.startTime = (Time) Time.SERIALIZER.readNullable(decoder);
		
		command.endTime = (Time) Time.SERIALIZER.readNullable(decoder);
		
		return command;
	}
}
