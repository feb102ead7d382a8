/*
 * Writes a RelationsSnapshot as its turn followed by keyed sections of strengths, supports,
 * threats and settlement trade values. Each section is a length and then pairs of a key id and an
 * integer value, and the snapshot is read back against a GameState. Keys travel as ids, so reading
 * resolves nations through getNationById and settlements through readUnit, and the state must
 * already hold them. Reading branches on version: support and threat sections from version 2 on,
 * trade values from version 3 on, and empty maps otherwise.
 */
package com.elrefen.app.goal;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.pricing.Settlement;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.properties.IndexedMap;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class RelationsSnapshotSerializer extends KeyValueCodec {

	@Override
	protected Object readEntryBody(SerialDecoder dec, Object ctx, int version) throws TaskException {
		return readSnapshot(dec, (GameState) ctx, version);
	}

	@Override
	protected void writeEntryBody(Writer enc, Object ctx, Object obj) {
		writeSnapshot(enc, (GameState) ctx, (RelationsSnapshot) obj);
	}

	@Override
	protected int typeTag() { return 3; }

	protected void writeSnapshot(Writer enc, GameState unused, RelationsSnapshot o) {
		final int schemaVersion = 1;
		enc.writeCount(schemaVersion);
		enc.writeLong(o.turn);
		// strengths
		enc.writeLength(o.strengths.size());
		for (int i = 0; i < o.strengths.size(); i++) {
			// Iterating by index with keyAt writes the pairs in the map's own key order.
			Province opponent = (Province) o.strengths.keyAt(i);
			UnsignedInt.serializer.writeNullable(enc, opponent.getId());
			// The boxed value is unboxed and written with writeLength, and readSnapshot reads it
			// back with readInt.
			enc.writeLength(((Integer) o.strengths.get(opponent)).intValue());
		}
		// supports and threats since version 2
		enc.writeCount(2);
		enc.writeLength(o.supports.size());
		for (int i = 0; i < o.supports.size(); i++) {
			Province opponent = (Province) o.supports.keyAt(i);
			UnsignedInt.serializer.writeNullable(enc, opponent.getId());
			enc.writeLength(((Integer) o.supports.get(opponent)).intValue());
		}
		// threats
		enc.writeLength(o.threats.size());
		for (int i = 0; i < o.threats.size(); i++) {
			Province opponent = (Province) o.threats.keyAt(i);
			UnsignedInt.serializer.writeNullable(enc, opponent.getId());
			enc.writeLength(((Integer) o.threats.get(opponent)).intValue());
		}
		enc.writeCount(1);
		// trade values since version 3
		enc.writeCount(3);
		enc.writeLength(o.tradeValues.size());
		for (int i = 0; i < o.tradeValues.size(); i++) {
			Settlement city = (Settlement) o.tradeValues.keyAt(i);
			UnsignedInt.serializer.writeNullable(enc, city.getId());
			enc.writeLength(((Integer) o.tradeValues.get(city)).intValue());
		}
		enc.writeCount(1);
	}

	protected RelationsSnapshot readSnapshot(SerialDecoder dec, GameState state, int version) throws TaskException {
		RelationsSnapshot o = new RelationsSnapshot();
		o.turn = dec.readLong();
		int count = dec.readInt();
		// The capacity is only a starting size; the loop still reads count pairs even when count
		// exceeds the number of nations the state knows.
		o.strengths = new IndexedMap(capacity(count, state.getCount()));
		for (int i = 0; i < count; i++) {
			Province opponent = state.getNationById((UnsignedInt) UnsignedInt.serializer.readNullable(dec));
			o.strengths.put(opponent, Integer.valueOf(dec.readInt()));
		}
		// For older streams the empty maps in the else branch make RelationsSnapshot.getSupport
		// and getThreat return 0 for every nation.
		if (version >= 2) {
			int supportCount = dec.readInt();
			o.supports = new IndexedMap(capacity(supportCount, state.getCount()));
			for (int i = 0; i < supportCount; i++) {
				Province opponent = state.getNationById((UnsignedInt) UnsignedInt.serializer.readNullable(dec));
				o.supports.put(opponent, Integer.valueOf(dec.readInt()));
			}
			int threatCount = dec.readInt();
			o.threats = new IndexedMap(capacity(threatCount, state.getCount()));
			for (int i = 0; i < threatCount; i++) {
				Province opponent = state.getNationById((UnsignedInt) UnsignedInt.serializer.readNullable(dec));
				o.threats.put(opponent, Integer.valueOf(dec.readInt()));
			}
		} else {
			// an older snapshot carried no support or threat.
			o.supports = new IndexedMap(0);
			o.threats = new IndexedMap(0);
		}
		if (version >= 3) {
			int tradeCount = dec.readInt();
			o.tradeValues = new IndexedMap(capacity(tradeCount, state.getCharacterCount()));
			for (int i = 0; i < tradeCount; i++) {
				// Settlements are resolved by readUnit and nations by getNationById, so each id
				// must name an entity present in state.
				Settlement city = state.readUnit((UnsignedInt) UnsignedInt.serializer.readNullable(dec));
				o.tradeValues.put(city, Integer.valueOf(dec.readInt()));
			}
		} else {
			// an older snapshot carried no trade values.
			o.tradeValues = new IndexedMap(0);
		}
		return o;
	}

	/**
	 * Clamps count into the range 0 to known for a map's starting size: count 12 with 8 known
	 * gives 8, count -3 gives 0, and count 5 gives 5.
	 */
	private static int capacity(int count, int known) {
		return Math.max(0, Math.min(count, known));
	}
}
