/*
 * Saves a DiplomacyStatus as a single byte holding its ordinal and restores it by indexing
 * DiplomacyStatus.getAll() with that byte.
 */
package com.elrefen.app.diplomacy;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class DiplomacyStatusSerializer extends ObjectSerializer {

	@Override
	protected int typeTag() {
		return 1;
	}
	
	@Override
	protected void writeBody(Writer writer, Object object) {
		DiplomacyStatus status = (DiplomacyStatus) object;
		write(writer, status);
	}
	
	protected void write(Writer writer, DiplomacyStatus status) {
		writer.writeCount(1);
		
		// With seven constants the ordinal fits in a byte; for example AT_WAR is written as 5 and
		// read back as getAll()[5].
		writer.writeByte((byte) status.ordinal());
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return read(reader, version);
	}
	
	protected DiplomacyStatus read(SerialDecoder reader, int version) throws TaskException {
		return DiplomacyStatus.getAll()[reader.readByte()];
	}

}
