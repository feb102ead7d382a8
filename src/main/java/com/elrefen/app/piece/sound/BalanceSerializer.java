/*
 * Turns Balance objects into stream data and back for the ObjectSerializer framework. writeBody
 * casts the object and hands it to write; readBody passes the stored version to read. read fills a
 * new Balance field by field, going around the setters and the id check.
 */
package com.elrefen.app.piece.sound;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class BalanceSerializer extends ObjectSerializer {

	public BalanceSerializer() {
		super();
	}

	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (Balance) object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return read(reader, version);
	}

	protected int typeTag() {
		return 2;
	}

	// ***

	protected void write(Writer writer, Balance balance) {
		// version
		writer.writeCount(1);

		// ***

		UnsignedInt.SERIALIZER.writeNullable(writer, balance.resourceId);
		writer.writeString(balance.path);

		// version #2
		writer.writeCount(2);
		// min and max follow the path in the written data, and read takes them back only when the
		// version it is given is 2 or more.
		writer.writeLength(balance.minValue);
		writer.writeLength(balance.maxValue);
		writer.writeCount(1);
	}

	protected Balance read(SerialDecoder reader, int version) throws TaskException {
		Balance balance = new Balance();

		// Fields are read in the order write puts them: nullable id, then path, then the range.
		balance.resourceId = (UnsignedInt) UnsignedInt.SERIALIZER.readNullable(reader);
		balance.path = reader.readString();

		// Data below version 2 carries no range, so such objects get -10000..10000, the same
		// values create sets.
		if (version >= 2) {
			balance.minValue = reader.readInt();
			balance.maxValue = reader.readInt();
		} else {
			balance.minValue = -10000;
			balance.maxValue = 10000;
		}

		return balance;
	}

}
