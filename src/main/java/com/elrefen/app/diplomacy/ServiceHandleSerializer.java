/*
 * Saves a ServiceHandle as its single nullable picture and restores it into a new handle; a null
 * picture round-trips as null.
 */
package com.elrefen.app.diplomacy;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.pict.Pict;

final class ServiceHandleSerializer extends ObjectSerializer {

	@Override
	protected int typeTag() {
		return 1;
	}

	@Override
	protected void writeBody(Writer writer, Object object) {
		ServiceHandle service = (ServiceHandle) object;
		write(writer, service);
	}

	protected void write(Writer writer, ServiceHandle service) {
		writer.writeCount(1);
		// This is the only stored field, so any field added to ServiceHandle is lost across save
		// and load unless it is written here and read in the same order.
		Pict.CODEC.writeNullable(writer, service.service);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return read(reader, version);
	}

	protected ServiceHandle read(SerialDecoder reader, int version) throws TaskException {
		ServiceHandle service = new ServiceHandle();
		service.service = (Pict) Pict.CODEC.readNullable(reader);
		return service;
	}
	
}
