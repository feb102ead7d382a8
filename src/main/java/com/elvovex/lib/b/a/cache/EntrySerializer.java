/*
 * Writes one ServiceQuery as its rota, time, server list and key, each through that type's own
 * nullable serializer, followed by the path string. readEntry reads the fields back in the same
 * order they are written, so the two methods must change together.
 */
package com.elvovex.lib.b.a.cache;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.async.ManagerType;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.Time;

final class EntrySerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object obj) {
		ServiceQuery entry = (ServiceQuery)obj;
		
		writeEntry(writer, entry);
	}
	
	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return readEntry(decoder, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	
	/**
	 * Serialization of object content.
	 */
	protected void writeEntry(Writer writer, ServiceQuery entry) {
        writer.writeCount(1);
		ManagerType.serializer.writeNullable(writer, entry.rota);
		Time.serializer.writeNullable(writer, entry.options);
		ServerList.serializer.writeNullable(writer, entry.servers);
		SecretKey.serializer.writeNullable(writer, entry.encryption);
		writer.writeString(entry.path);
	}
	
	protected ServiceQuery readEntry(SerialDecoder decoder, int version) throws TaskException {
		// Fields are assigned directly after the no-argument constructor. Any of the four typed
		// fields comes back null if it was written as null.
		ServiceQuery entry = new ServiceQuery();
		entry.rota = (ManagerType)ManagerType.serializer.readNullable(decoder);
		entry.options = (Time)Time.serializer.readNullable(decoder);
		entry.servers = (ServerList)ServerList.serializer.readNullable(decoder);
		entry.encryption = (SecretKey)SecretKey.serializer.readNullable(decoder);
		entry.path = decoder.readString();
		return entry;
	}

}
