/*
 * Encodes FormationAction as a version number followed by its sixteen fields in one fixed order.
 * Object fields go through their own type's nullable writer and reader, so absent references come
 * back as null. Int fields are written with writeLength and read back with readInt.
 * readFormationAction must consume the fields in exactly the order writeFormationAction emits
 * them, or every later field shifts.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.diplomacy.Card;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class FormationActionSerializer extends ObjectSerializer {
	/**
	 * Default version.
	 */
	private static final int EX_VERSION = 1;

	@Override
	protected void writeBody(Writer writer, Object object) {
		writeFormationAction(writer, ((FormationAction) object));
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return readFormationAction(reader, version);
	}

	@Override
	protected int typeTag() {
		// This returns the same constant that writeFormationAction emits as the version.
		return EX_VERSION;
	}

	protected void writeFormationAction(Writer writer, FormationAction object) {
		int version = EX_VERSION;
		// The version is written before the body. readFormationAction receives a version but never
		// branches on it, so only this single layout is understood.
		writer.writeCount(version);
		UnsignedInt.serializer.writeNullable(writer, object.target);
		UnsignedInt.serializer.writeNullable(writer, object.sourceRef);
		Card.serializer.writeNullable(writer, object.formation);
		UnsignedInt.serializer.writeNullable(writer, object.extraRef);
		// Plain ints sit between the nullable references. Adding or moving a field here changes
		// the position of everything after it for the reader.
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

	/**
	 * The instance is built through the package-private no-argument constructor, so create's
	 * lookups are skipped. Nothing is resolved against a GameState until the getters run.
	 */
	protected FormationAction readFormationAction(SerialDecoder reader, int version) throws TaskException {
		FormationAction object = new FormationAction();
		object.target = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);
		object.sourceRef = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);
		object.formation = (Card) Card.serializer.readNullable(reader);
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
