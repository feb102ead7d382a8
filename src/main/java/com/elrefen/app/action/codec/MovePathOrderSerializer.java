/*
 * Writes and reads MovePathOrder's fields in a fixed order: unit id, movement kind, path length,
 * each path position, tile target and then unit target. read must consume the fields in the order
 * write emits them, so any change on one side needs the same change on the other.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.game.rules.HighlightType;
import com.elrefen.app.climate.HexPosition;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.ArrayList;
import java.util.List;

final class MovePathOrderSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object subject) {
		write(writer, (MovePathOrder)subject);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return read(decoder, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}

	protected void write(Writer writer, MovePathOrder subject) {
		writer.writeCount(1);
		UnsignedInt.serializer.writeNullable(writer, subject.unit);
		HighlightType.serializer.writeNullable(writer, subject.movement);
		// The length goes first so that read knows how many positions follow; subject.path must
		// not be null here, or .length throws a NullPointerException.
		writer.writeLength(subject.path.length);
		for (int i = 0; i < subject.path.length; i++) {
			HexPosition.serializer.writeNullable(writer, subject.path[i]);
		}
		HexPosition.serializer.writeNullable(writer, subject.targetTile);
		UnsignedInt.serializer.writeNullable(writer, subject.targetUnit);
	}
	
	protected MovePathOrder read(SerialDecoder decoder, int version) throws TaskException {
		// The event is built with time 0, because no time is read from the stream in this method.
		MovePathOrder subject = new MovePathOrder(0);
		subject.unit = (UnsignedInt)UnsignedInt.serializer.readNullable(decoder);
		subject.movement = (HighlightType)HighlightType.serializer.readNullable(decoder);
		int length = decoder.readInt();
		// A negative length throws before any position is read, and a length of 0 yields an empty
		// path array.
		if (length < 0) {
			throw new RuntimeException("Invalid path length: " + length);
		}
		List<HexPosition> path = new ArrayList<HexPosition>();
		for (int i = 0; i < length; i++) {
			path.add((HexPosition)HexPosition.serializer.readNullable(decoder));
		}
		// Copies the list into an array sized exactly to the number of positions read.
		subject.path = path.toArray(new HexPosition[path.size()]);
		subject.targetTile = (HexPosition)HexPosition.serializer.readNullable(decoder);
		subject.targetUnit = (UnsignedInt)UnsignedInt.serializer.readNullable(decoder);
		return subject;
	}
}
