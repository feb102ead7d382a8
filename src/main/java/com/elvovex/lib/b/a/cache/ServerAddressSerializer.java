/*
 * Writes and reads a ServerAddress as a version count followed by host and port, for use through
 * ServerAddress.serializer.
 */
package com.elvovex.lib.b.a.cache;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Serializes a server address.
 * 
 */
final class ServerAddressSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		writeAddress(writer, (ServerAddress)object);
	}
	
	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return readAddress(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	/**
	 * Writes a server address to output.
	 */
	protected void writeAddress(Writer out, ServerAddress address) {
		// write default version
		out.writeCount(1);

		// write values
		out.writeString(address.host);
		out.writeLength(address.port);
	}
	
	protected ServerAddress readAddress(SerialDecoder in, int typeVersion) throws TaskException {
		// The package-private constructor leaves hostPort and url unset, so computeDerived below
		// must run after both fields are read, because getHostPort, getUrl, hashCode and toString
		// all use those derived values.
		ServerAddress address = new ServerAddress();
		
		/* version 1 */
		
		address.host = in.readString();
		address.port = in.readInt();
		
		// compute derived values
		address.computeDerived();
		
		return address;
	}
}
