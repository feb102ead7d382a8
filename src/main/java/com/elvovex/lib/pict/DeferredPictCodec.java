/*
 * Writes a DeferredPict as nothing but the count 1, and decodes any body to the shared
 * DeferredPict.EMPTY, so neither the source nor the fallback survives a round trip.
 */
package com.elvovex.lib.pict;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * A deferred pict serializer with fixed max. version.
 */ 
final class DeferredPictCodec extends ObjectSerializer {

	@Override
	protected int typeTag() {
		return 1;
	}
	
	@Override
	protected void writeBody(Writer writer, Object object) {
		encode(writer, (DeferredPict) object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) {
		return decode(reader, version);
	}
	
	protected void encode(Writer writer, DeferredPict pict) {
		// write version
		writer.writeCount(1);
	}

	/**
	 * Reads nothing from the reader and ignores the version, so every decoded value is that one
	 * EMPTY instance.
	 */
	protected DeferredPict decode(SerialDecoder reader, int version) {
		return DeferredPict.EMPTY;
	}
}
