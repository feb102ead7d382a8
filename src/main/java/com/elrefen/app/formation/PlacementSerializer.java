/*
 * Saves a Placement as a version-1 record: its picture through Pict.CODEC (null allowed), followed
 * by its x and y offsets. Reading builds a fresh Placement in that same order.
 */
package com.elrefen.app.formation;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.pict.Pict;

final class PlacementSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		writePlacement(writer, (Placement) object);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return readPlacement(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writePlacement(Writer writer, Placement placement) {
		
		
		// version 1
		writer.writeCount(1);
		Pict.CODEC.writeNullable(writer, placement.unit);
		writer.writeLength(placement.x);
		writer.writeLength(placement.y);
		
		
	}

	/**
	 * The version is not consulted; only the version-1 layout exists.
	 */
	protected Placement readPlacement(SerialDecoder decoder, int version) throws TaskException {
		
		// version 1
		Placement placement = new Placement();
		placement.unit = (Pict) Pict.CODEC.readNullable(decoder);
		// The offsets stay relative; draw adds them to the point it is given.
		placement.x = decoder.readInt();
		placement.y = decoder.readInt();

		return placement;
	}
	
}
