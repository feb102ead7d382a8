/*
 * Serializes a Building in two parts: the entry body holds only the key, and the optional body
 * holds every other field, with costs, inventions, estates and the category written as their key
 * ids. On reading, readKey creates the Building with its key, and readFully fills in the rest on
 * that same object, resolving ids through the StateReader passed as loader. readFully reads the
 * key, so it depends on readKey having run first; it then replaces several stored settings for
 * keys 1 to 3.
 */
package com.elrefen.app.economy.structures;

import com.elrefen.app.campaign.StateReader;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.economy.pricing.Settlement;
import com.elvovex.lib.a.task.OptionalKeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.properties.OrderedMap;
import com.elvovex.lib.suid.UnsignedInt;

final class BuildingSerializer extends OptionalKeyValueCodec {

	@Override
	protected Object readEntryBody(SerialDecoder reader, Object loader, int version) throws TaskException {
		return readKey(reader, (StateReader)loader, version);
	}

	@Override
	protected void readOptionalEntryBody(SerialDecoder reader, Object loader, Object object, int version) throws TaskException {
		readFully(reader, (StateReader)loader, (Building)object, version);
	}

	@Override
	protected void writeOptionalEntryBody(Writer writer, Object saver, Object object) {
		writeFully(writer, (StateReader)saver, (Building)object);
	}

	@Override
	protected void writeEntryBody(Writer writer, Object saver, Object object) {
		writeKey(writer, (StateReader)saver, (Building)object);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void writeKey(Writer writer, StateReader saver, Building object) {
		writer.writeCount(1);
		UnsignedInt.serializer.write(writer, object.key);
	}

	protected Building readKey(SerialDecoder reader, StateReader loader, int version) throws TaskException {
		Building object = new Building();
		object.key = (UnsignedInt)UnsignedInt.serializer.read(reader);
		return object;
	}

	protected void writeFully(Writer writer, StateReader saver, Building object) {
		writer.writeCount(1);
		writer.writeString(object.name);
		writer.writeString(object.description);
		
		// Each cost entry is the settlement's id, or null for a null settlement, followed by its
		// amount.
		writer.writeLength(object.costs.size());
		for (int i = 0; i < object.costs.size(); i++) {
			Settlement settlement = (Settlement)object.costs.keyAt(i);
			UnsignedInt.serializer.write(writer, (settlement != null) ? settlement.getTarget() : null);
			writer.writeLength((int)object.costs.get(settlement));
		}
		
		writer.writeBoolean(object.scaled);
		writer.writeLong(object.limit);
		writer.writeLong(object.offset);
		
		writer.writeLength(object.outputs.length);
		for (int i = 0; i < object.outputs.length; i++) {
			UnsignedInt.serializer.write(writer, object.outputs[i].getTarget());
		}
		writer.writeLength(object.estates.length);
		for (int i = 0; i < object.estates.length; i++) {
			UnsignedInt.serializer.write(writer, object.estates[i].getTarget());
		}
		// A boolean flag tells readFully whether a category id follows.
		if (object.category != null) {
			writer.writeBoolean(true);
			UnsignedInt.serializer.write(writer, object.category.getTarget());
		} else {
			writer.writeBoolean(false);
		}
		
		writer.writeLength(object.workers);
		writer.writeLength(object.bonus);
		writer.writeLength(object.tier);
		writer.writeLength(object.level);
	}

	protected void readFully(SerialDecoder reader, StateReader loader, Building object, int version) throws TaskException {
		object.name = reader.readString();
		object.description = reader.readString();
		
		// Costs, inventions and estates are read back as a count followed by that many ids, in the
		// order writeFully wrote them; a null cost id gives a null settlement key.
		int costsSize = reader.readInt();
		object.costs = new OrderedMap(costsSize);
		for (int i = 0; i < costsSize; i++) {
			UnsignedInt id = (UnsignedInt)UnsignedInt.serializer.read(reader);
			// Each kind of id resolves through its own loader method: readUnit for cost
			// settlements, readCity for inventions, readPlayer for estates and readRoad for the
			// category.
			Settlement settlement = (id != null) ? loader.readUnit(id): null;
			int amount = reader.readInt();
			object.costs.put(settlement, amount);
		}
		
		object.scaled = reader.readBoolean();
		object.limit = reader.readLong();
		object.offset = reader.readLong();
		
		int outputCount = reader.readInt();
		object.outputs = new Invention[outputCount];
		for (int i = 0; i < outputCount; i++) {
			UnsignedInt id = (UnsignedInt)UnsignedInt.serializer.read(reader);
			object.outputs[i] = loader.readCity(id);
		}
		int estateCount = reader.readInt();
		object.estates = new Estate[estateCount];
		for (int i = 0; i < estateCount; i++) {
			UnsignedInt id = (UnsignedInt)UnsignedInt.serializer.read(reader);
			object.estates[i] = loader.readPlayer(id);
		}
		
		boolean category = reader.readBoolean();
		if (category) {
			UnsignedInt id = (UnsignedInt)UnsignedInt.serializer.read(reader);
			object.category = loader.readRoad(id);
		} else {
			object.category = null;
		}
		
		object.workers = reader.readInt();
		object.bonus = reader.readInt();
		object.tier = reader.readInt();
		object.level = reader.readInt();
		
		// the built-in buildings 1 to 3 override their stored settings
		switch (object.key.getValue()) {
		case 1:
			object.costs.put(loader.getDefaultUnit(), 25);
			object.scaled = false;
			object.limit = 1;
			object.offset = 1000000;
			object.workers = 25;
			object.bonus = 0;
			break;
		case 2:
			object.costs.put(loader.getDefaultUnit(), 125);
			object.scaled = true;
			object.limit = 1000000;
			object.offset = 1;
			object.workers = 10;
			object.bonus = 0;
			break;
		case 3:
			object.costs.put(loader.getDefaultUnit(), 150);
			object.scaled = true;
			object.limit = 1000000;
			object.offset = 6;
			object.workers = 0;
			object.bonus = 10;
			break;
		}
	}

}
