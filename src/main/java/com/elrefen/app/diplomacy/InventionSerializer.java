/*
 * Saves inventions in two stages. writeKey and readKey record only the key, creating a bare
 * Invention; the optional entry stage writes the full record, and readFull fills it into that same
 * instance. References to other records are stored as ids and resolved through the StateReader
 * when read.
 */
package com.elrefen.app.diplomacy;

import com.elrefen.app.campaign.StateReader;
import com.elrefen.app.economy.pricing.Settlement;
import com.elvovex.lib.a.task.OptionalKeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.properties.IndexedMap;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class InventionSerializer extends OptionalKeyValueCodec {

	@Override
	protected int typeTag() {
		return 2;
	}

	@Override
	protected Object readEntryBody(SerialDecoder reader, Object context, int version) throws TaskException {
		return readKey(reader, (StateReader) context, version);
	}

	@Override
	protected void writeEntryBody(Writer writer, Object context, Object body) {
		writeKey(writer, (StateReader) context, (Invention) body);
	}

	@Override
	protected void writeOptionalEntryBody(Writer writer, Object context, Object body) {
		writeFull(writer, (StateReader) context, (Invention) body);
	}

	@Override
	protected void readOptionalEntryBody(SerialDecoder reader, Object context, Object body, int version) throws TaskException {
		readFull(reader, (StateReader) context, (Invention) body, version);
	}

	protected void writeKey(Writer writer, StateReader context, Invention invention) {
		writer.writeCount(1);
		
		UnsignedInt.serializer.writeNullable(writer, invention.key);
	}


	protected void writeFull(Writer writer, StateReader context, Invention invention) {
		writer.writeCount(1);
		
		writer.writeString(invention.name);
		writer.writeString(invention.description);
		// The enabled flag follows this 2; readFull reads it only for version 2 or higher and
		// otherwise assumes true.
		writer.writeCount(2);
		writer.writeBoolean(invention.enabled);

		writer.writeCount(1);
		writer.writeLength(invention.costs.size());
		for (int i=0; i<invention.costs.size(); i++) {
			Settlement unit = (Settlement) invention.costs.keyAt(i);
			// A null settlement is saved as a null id and comes back as a null key.
			UnsignedInt.serializer.writeNullable(writer, (unit != null ? unit.getId() : null));
			writer.writeLength((Integer) invention.costs.get(unit));
		}
		writer.writeLength(invention.prerequisites.length);
		for (int i=0; i<invention.prerequisites.length; i++) {
			// Only each prerequisite's key is written; readFull turns it back into an Invention
			// through context.readCity.
			UnsignedInt.serializer.writeNullable(writer, invention.prerequisites[i].getTarget());
		}
		Stockpile.serializer.writeNullable(writer, invention.category);
	}
	
	protected Invention readKey(SerialDecoder reader, StateReader context, int version) throws TaskException {
		Invention invention = new Invention();
		
		// Only the key is read; the other fields keep their Java defaults until readFull runs on
		// this object.
		invention.key = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);
		return invention;
	}

	protected void readFull(SerialDecoder reader, StateReader context, Invention invention, int version) throws TaskException {
		invention.name = reader.readString();
		invention.description = reader.readString();
		if (version >= 2) {
			invention.enabled = reader.readBoolean();
		} else {
			// older data has no flag
			invention.enabled = true; 
		}
		
		// Each cost entry is an id followed by an amount, mirroring writeFull; the map is sized to
		// the stored count.
		int length = reader.readInt();
		invention.costs = new IndexedMap(length);
		for (int i=0; i<length; i++) {
			UnsignedInt id = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);
			Settlement unit = (id != null ? context.readUnit(id) : null);
			invention.costs.put(unit, reader.readInt());
		}
		
		int prerequisiteCount = reader.readInt();
		invention.prerequisites = new Invention[prerequisiteCount];
		for (int i=0; i<prerequisiteCount; i++) {
			UnsignedInt id = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);
			invention.prerequisites[i] = context.readCity(id);
		}
		
		// Category comes last, matching its position in writeFull.
		invention.category = (Stockpile) Stockpile.serializer.readNullable(reader);
	}	
	
}
