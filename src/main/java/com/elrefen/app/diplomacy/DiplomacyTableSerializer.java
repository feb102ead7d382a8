/*
 * Writes a nation's DiplomacyTable as a list of (nation id, status, strength) entries and rebuilds
 * it against a GameState. The state supplies both the nation order used when writing and the id
 * lookup used when reading.
 */
package com.elrefen.app.diplomacy;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.properties.IndexedMap;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class DiplomacyTableSerializer extends KeyValueCodec {

	@Override
	protected int typeTag() {
		return 1;
	}

	@Override
	protected void writeEntryBody(Writer writer, Object context, Object body) {
		GameState state = (GameState) context;
		DiplomacyTable table = (DiplomacyTable) body;
		write(writer, state, table);
	}

	protected void write(Writer writer, GameState state, DiplomacyTable table) {
		writer.writeCount(1);
		
		// The count is the number of statuses keys that appear in state. Entries are written only
		// for those nations, so the count matches the entries the reader will find.
		int count = 0;
		// Two passes over the state's nations: the first counts table entries, the second writes
		// them, so the length comes before the entries and only nations the state knows are saved.
		// For example, state A, B, C with a table holding A and C writes 2, then A, then C.
		for (int i=0; i<state.getCount(); i++) {
			if (table.statuses.containsKey(state.getNationAt(i))) {
				count++;
			}
		}
		writer.writeLength(count);
		for (int i=0; i<state.getCount(); i++) {
			Province nation = state.getNationAt(i);
			if (table.statuses.containsKey(nation)) {
				UnsignedInt.serializer.writeNullable(writer, nation.getTarget());
				DiplomacyStatus.serializer.writeNullable(writer, table.statuses.get(nation));
				writer.writeLength((Integer) table.strengths.get(nation));
			}
		}
	}

	@Override
	protected Object readEntryBody(SerialDecoder reader, Object context, int version) throws TaskException {
		GameState state = (GameState) context;
		return read(reader, state, version);
	}

	protected DiplomacyTable read(SerialDecoder reader, GameState state, int version) throws TaskException {
		// The package constructor leaves the leader cache marked stale, so the first getLeader
		// after loading scans the restored statuses.
		DiplomacyTable table = new DiplomacyTable();
		
		int length = reader.readInt();
		table.statuses = new IndexedMap(length);
		table.strengths = new IndexedMap(length);

		for (int i=0; i<length; i++) {
			UnsignedInt id = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);
			// Ids are resolved through the state, so it must already hold the nations when the
			// table is read.
			Province nation = state.getNationById(id);
			table.statuses.put(nation, DiplomacyStatus.serializer.readNullable(reader));
			table.strengths.put(nation, reader.readInt());
		}

		return table;
	}
	
}
