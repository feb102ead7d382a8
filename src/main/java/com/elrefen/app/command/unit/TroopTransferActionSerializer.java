/*
 * Encodes TroopTransferAction as a version number and then sixteen fields in a fixed order,
 * matching the layout of FormationActionSerializer except that an AdviceTopic takes the card's
 * place. Object fields use their type's nullable serializer, so null references survive a round
 * trip. Int fields are written with writeLength and read with readInt. The read order must mirror
 * the write order field for field.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.diplomacy.AdviceTopic;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class TroopTransferActionSerializer extends ObjectSerializer {
	private static final int EX_VERSION = 1;

	@Override
	protected void writeBody(Writer writer, Object object) {
		writeTroopTransferAction(writer, ((TroopTransferAction) object));
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return readTroopTransferAction(reader, version);
	}

	@Override
	protected int typeTag() {
		// This returns the same constant that is written as the version.
		return EX_VERSION;
	}

	protected void writeTroopTransferAction(Writer writer, TroopTransferAction object) {
		int version = EX_VERSION;
		// The version comes first. readTroopTransferAction takes a version argument but does not
		// use it, so there is only one readable layout.
		writer.writeCount(version);
		UnsignedInt.serializer.writeNullable(writer, object.target);
		UnsignedInt.serializer.writeNullable(writer, object.sourceRef);
		// The origin goes through AdviceTopic's own serializer, since it is stored as an object
		// rather than an id.
		AdviceTopic.serializer.writeNullable(writer, object.origin);
		UnsignedInt.serializer.writeNullable(writer, object.extraRef);
		// The ints are interleaved with references, so inserting a field anywhere shifts all later
		// fields for the reader.
		writer.writeLength(object.count);
		UnsignedInt.serializer.writeNullable(writer, object.altRef);
		writer.writeLength(object.level);
		UnsignedInt.serializer.writeNullable(writer, object.costRef);
		writer.writeLength(object.priority);
		writer.writeLength(object.rank);
		UnsignedInt.serializer.writeNullable(writer, object.slotRef);
		UnsignedInt.serializer.writeNullable(writer, object.zoneRef);
		UnsignedInt.serializer.writeNullable(writer, object.auxRef);
		HexPosition.serializer.writeNullable(writer, object.mode);
		UnsignedInt.serializer.writeNullable(writer, object.firstRef);
		UnsignedInt.serializer.writeNullable(writer, object.secondRef);
	}

	protected TroopTransferAction readTroopTransferAction(SerialDecoder reader, int version) throws TaskException {
		// The no-argument constructor is used and the fields are set directly; no GameState
		// lookups occur while reading.
		TroopTransferAction object = new TroopTransferAction();
		object.target = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);
		object.sourceRef = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);
		object.origin = (AdviceTopic) AdviceTopic.serializer.readNullable(reader);
		object.extraRef = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);
		object.count = reader.readInt();
		object.altRef = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);
		object.level = reader.readInt();
		object.costRef = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);
		object.priority = reader.readInt();
		object.rank = reader.readInt();
		object.slotRef = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);
		object.zoneRef = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);
		object.auxRef = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);
		object.mode = (HexPosition) HexPosition.serializer.readNullable(reader);
		object.firstRef = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);
		object.secondRef = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);

		return object;
	}
}
