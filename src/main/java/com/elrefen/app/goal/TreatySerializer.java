/*
 * Writes a Treaty as a version count, its start turn, the target nation's id and its turn count,
 * and reads the same fields back in that order.
 */
package com.elrefen.app.goal;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class TreatySerializer extends KeyValueCodec {

	@Override
	protected Object readEntryBody(SerialDecoder dec, Object ctx, int version) throws TaskException {
		return readTreaty(dec, (GameState) ctx, version);
	}

	@Override
	protected void writeEntryBody(Writer enc, Object ctx, Object obj) {
		writeTreaty(enc, (GameState) ctx, (Treaty) obj);
	}

	@Override
	protected int typeTag() { return 1; }

	protected void writeTreaty(Writer enc, GameState unused, Treaty o) {
		final int schemaVersion = 1;
		enc.writeCount(schemaVersion);
		enc.writeLong(o.startTurn);
		// Only the id is saved, and readTreaty turns it back into a nation through the state's
		// getNationById, so that nation must exist when loading.
		UnsignedInt.serializer.writeNullable(enc, o.target.getId());
		enc.writeLength(o.turns);
	}
	
	protected Treaty readTreaty(SerialDecoder dec, GameState state, int version) throws TaskException {
		Treaty treaty = new Treaty();
		treaty.startTurn = dec.readLong();
		treaty.target = state.getNationById((UnsignedInt) UnsignedInt.serializer.readNullable(dec));
		treaty.turns = dec.readInt();
		return treaty;
	}
	

}
