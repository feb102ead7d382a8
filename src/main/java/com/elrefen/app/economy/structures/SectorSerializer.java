/*
 * Serializes Estate objects in two forms. writeEntryBody and readEntryBody handle a reference
 * holding only the key, while writeOptionalEntryBody and readOptionalEntryBody carry the full
 * contents into an Estate that already exists. References to other objects are stored as
 * UnsignedInt ids and resolved on read through the StateReader passed as state: readUnit for
 * settlements and the trigger, readCity for outputs, readPlayer for linked estates and readRoad
 * for the category. writeSector and readSectorInto must keep the same field order, or every later
 * field is read from the wrong place.
 */
package com.elrefen.app.economy.structures;

import com.elrefen.app.campaign.StateReader;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Stockpile;
import com.elrefen.app.economy.pricing.Settlement;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.OptionalKeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.properties.OrderedMap;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class SectorSerializer extends OptionalKeyValueCodec {
	@Override
	protected Object readEntryBody(SerialDecoder reader, Object state,
			int typeVersion) throws TaskException {
		// Builds a fresh Estate with only its key set; the other fields keep their defaults until
		// readSectorInto fills them.
		return readSector(reader, (StateReader) state, typeVersion);
	}

	@Override
	protected void readOptionalEntryBody(SerialDecoder reader, Object state, Object value, int typeVersion) throws TaskException {
		// Fills the given Estate in place instead of creating a new one, so references to that
		// object held elsewhere see the loaded contents.
		readSectorInto(reader, (StateReader) state, (Estate) value, typeVersion);
	}

	@Override
	protected void writeOptionalEntryBody(Writer writer, Object state, Object value) {
		writeSector(writer, (StateReader) state, (Estate) value);
	}

	@Override
	protected void writeEntryBody(Writer writer, Object state, Object value) {
		writeRef(writer, (StateReader) state, (Estate) value);
	}

	@Override
	protected int typeTag() {
		return 0x01;
	}

	// only the key is written for a reference
	protected void writeRef(Writer writer,
			StateReader state, Estate value) {
			writer.writeCount(1);
			UnsignedInt.serializer.writeNullable(writer, value.key);
	}

	protected Estate readSector(
            SerialDecoder reader, StateReader state, int typeVersion)
			throws TaskException {
		Estate v = new Estate();
		v.key = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);
		return v;
	}

	protected void writeSector(Writer writer,
		StateReader state, Estate v) {
			writer.writeCount(1);
			// Order from here: name, description, consumes, produces, passive, repeatable,
			// outputs, estates, category, locked, gains, interval, trigger, ownership;
			// readSectorInto reads the fields in the same order.
			writer.writeString(v.name);
			writer.writeString(v.description);
			{
			// Each settlement map is written as its size, then for each entry the settlement's id
			// (null for a null key) and its integer amount; for example, {s1: 2, s2: 5} becomes 2,
			// id1, 2, id2, 5.
			writer.writeLength(v.consumes.size());
			for (int i = 0; i < v.consumes.size(); i++) {
				Settlement settlement = (Settlement) v.consumes.keyAt(i);
				UnsignedInt.serializer.writeNullable(writer, settlement != null ? settlement.getId() : null);
			    writer.writeLength(((Integer) v.consumes.get(settlement)).intValue());
			}
			}
			{
			writer.writeLength(v.produces.size());
			for (int i = 0; i < v.produces.size(); i++) {
				Settlement settlement = (Settlement) v.produces.keyAt(i);
				UnsignedInt.serializer.writeNullable(writer, settlement != null ? settlement.getId() : null);
			    writer.writeLength(((Integer) v.produces.get(settlement)).intValue());
			}
			}
			writer.writeBoolean(v.passive);
			writer.writeBoolean(v.repeatable);
		    writer.writeLength(v.outputs.length);
		    for (int i = 0; i < v.outputs.length; i++) {
		    	// Each output and each linked estate is written by its key alone and must be
		    	// non-null, because getKey() is called on it.
		    	UnsignedInt.serializer.writeNullable(writer, v.outputs[i].getKey());
		    }
			writer.writeLength(v.estates.length);
			for (int i = 0; i < v.estates.length; i++) {
				UnsignedInt.serializer.writeNullable(writer, v.estates[i].getKey());
			}

		    // Category and trigger are optional: a boolean flag comes first, and the id follows
		    // only when the flag is true.
		    if (v.category != null){
		    	writer.writeBoolean(true);
		    	UnsignedInt.serializer.writeNullable(writer, v.category.getKey());
		    } else writer.writeBoolean(false);
			writer.writeBoolean(v.locked);
			{
				writer.writeLength(v.gains.size());
				for (int i = 0; i < v.gains.size(); i++) {
					Settlement settlement = (Settlement) v.gains.keyAt(i);
					UnsignedInt.serializer.writeNullable(writer, settlement != null ? settlement.getId() : null);
					writer.writeLength(((Integer) v.gains.get(settlement)).intValue());
				}
			}
			writer.writeLength(v.interval);

			if (v.trigger != null){
				writer.writeBoolean(true);
				UnsignedInt.serializer.writeNullable(writer, v.trigger.getId());
			} else writer.writeBoolean(false);

			Stockpile.serializer.writeNullable(writer, v.ownership);

	}

	protected void readSectorInto(SerialDecoder reader, StateReader state, Estate v,
			int typeVersion) throws TaskException {
					v.name = reader.readString();
					v.description = reader.readString();
					{
						int length = reader.readInt();
						v.consumes = new OrderedMap(length);
						for (int i = 0; i < length; i++) {
							UnsignedInt id = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);
							// A null id is read back as a null settlement key, matching what the
							// writer does.
							Settlement settlement = id != null ? state.readUnit(id) : null;
							v.consumes.put(settlement, Integer.valueOf(reader.readInt()));
						}
					}
					{
						int length = reader.readInt();
						v.produces = new OrderedMap(length);
						for (int i = 0; i < length; i++) {
							UnsignedInt id = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);
							Settlement settlement = id != null ? state.readUnit(id) : null;
							v.produces.put(settlement, Integer.valueOf(reader.readInt()));
						}
					}
					v.passive = reader.readBoolean();
					v.repeatable = reader.readBoolean();
				{
					int length = reader.readInt();
					v.outputs = new Invention[length];
					for (int i = 0; i < length; i++) {
						// Arrays are sized from the stored count, and the StateReader turns each
						// id back into an object.
						v.outputs[i] = state.readCity((UnsignedInt)UnsignedInt.serializer.readNullable(reader));
					}
				}
					{
						int length = reader.readInt();
						v.estates = new Estate[length];
						for (int i = 0; i < length; i++) {
							v.estates[i] = state.readPlayer((UnsignedInt)UnsignedInt.serializer.readNullable(reader));
						}
					}
		// Reads the presence flag first; when it is false no id follows and the category is
		// cleared.
		if (reader.readBoolean()) v.category = state.readRoad((UnsignedInt)UnsignedInt.serializer.readNullable(reader));
		else v.category = null;
					v.locked = reader.readBoolean();
			{
				int length = reader.readInt();
				v.gains = new OrderedMap(length);
				for (int i = 0; i < length; i++) {
					UnsignedInt id = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);
					Settlement settlement = id != null ? state.readUnit(id) : null;
					v.gains.put(settlement, Integer.valueOf(reader.readInt()));
				}
			}
					v.interval = reader.readInt();

			if (reader.readBoolean()) v.trigger = state.readUnit((UnsignedInt) UnsignedInt.serializer.readNullable(reader));
			else v.trigger = null;

					v.ownership = (Stockpile) Stockpile.serializer.readNullable(reader);
	}
}
