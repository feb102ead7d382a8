/*
 * Saves a Realm's id, texts, rank, member inventions and government Stockpile. It rebuilds a Realm
 * in the same field order, resolving member ids through the StateReader.
 */
package com.elrefen.app.diplomacy;

import com.elrefen.app.campaign.StateReader;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class RecordSerializer extends KeyValueCodec {

	@Override
	protected int typeTag() {
		return 2;
	}

	@Override
	protected void writeEntryBody(Writer writer, Object context, Object body) {
		StateReader state = (StateReader) context;
		Realm record = (Realm) body;
		write(writer, state, record);
	}

	protected void write(Writer writer, StateReader state, Realm record) {
		writer.writeCount(1);
		
		UnsignedInt.serializer.writeNullable(writer, record.realmId);
		writer.writeString(record.name);
		writer.writeString(record.title);
		writer.writeString(record.summary);
		writer.writeLength(record.rank);
		
		// Members follow this 2; read takes the member list only for version 2 or higher.
		writer.writeCount(2);
		writer.writeLength(record.members.length);
		for (int i=0; i<record.members.length; i++) {
			// Members are stored as keys only and become Invention objects again through readCity
			// when read.
			UnsignedInt.serializer.writeNullable(writer, record.members[i].getTarget());
		}

		writer.writeCount(1);
		Stockpile.serializer.writeNullable(writer, record.government);
	}

	@Override
	protected Object readEntryBody(SerialDecoder reader, Object context, int version) throws TaskException {
		StateReader state = (StateReader) context;
		return read(reader, state, version);
	}

	protected Realm read(SerialDecoder reader, StateReader state, int version) throws TaskException {
		Realm record = new Realm();

		record.realmId = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);
		record.name = reader.readString();
		record.title = reader.readString();
		record.summary = reader.readString();
		record.rank = reader.readInt();
		
		if (version >= 2) {
			int length = reader.readInt();
			record.members = new Invention[length];
			for (int i=0; i<length; i++) {
				record.members[i] = state.readCity((UnsignedInt) UnsignedInt.serializer.readNullable(reader));
			}
		} else {
			// older data has no members
			record.members = new Invention[0];
		}

		// Government is read last in both branches, matching its place after the members in write.
		record.government = (Stockpile) Stockpile.serializer.readNullable(reader);
		
		return record;
	}

}
