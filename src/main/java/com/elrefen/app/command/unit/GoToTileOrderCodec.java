/*
 * Serializes a GoToTileOrder as a count of 1, the nullable unit id and the nullable target hex. It
 * reads both back in that order into a new order.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.climate.HexPosition;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class GoToTileOrderCodec extends ObjectSerializer {
	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (GoToTileOrder)object);
	}

	@Override
	protected Object readBody(SerialDecoder source, int version) throws TaskException {
		return read(source, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}	
	// properties
	
	protected void write(Writer writer, GoToTileOrder move) {
		// write count
		writer.writeCount(1);
		// header fields
		UnsignedInt.serializer.writeNullable(writer, move.unit);
		// The target uses the HexPosition serializer, not the id serializer, and must stay second
		// in the layout.
		HexPosition.serializer.writeNullable(writer, move.target);
	}
	
	protected GoToTileOrder read(SerialDecoder source, int version) throws TaskException {
		GoToTileOrder move = new GoToTileOrder();

		// header fields
		move.unit = (UnsignedInt)UnsignedInt.serializer.readNullable(source);
		// The read order mirrors the write order: the unit id first, then the hex.
		move.target = (HexPosition)HexPosition.serializer.readNullable(source);
		return move;
	}
}
