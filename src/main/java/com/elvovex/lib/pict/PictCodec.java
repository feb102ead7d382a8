package com.elvovex.lib.pict;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.core.pict.LazyPict;

/**
 * A pict codec with fixed max. version.
 */ 
final class PictCodec extends ObjectSerializer {

	@Override
	protected int typeTag() {
		return 1;
	}
	
	@Override
	protected void writeBody(Writer writer, Object object) {
		encode(writer, (Pict) object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return decode(reader, version);
	}
	
	@Override
	protected void skipBody(SerialDecoder reader, int version) throws TaskException {
		// Must skip exactly what decode reads: the flag, then the bytes or the stream pict.
		if (reader.readBoolean()) { // isBinary
			reader.skipBytes(); // binary case
		} else {
			LazyPict.SERIALIZER.skipNullable(reader); // stream pict case
		}
	}

	/**
	 * Version 1 is written but decode ignores the version.
	 */
	protected void encode(Writer writer, Pict pict) {
		// write version
		writer.writeCount(1);

		// ok now write the picture
		if (pict instanceof LazyPict) {
			// stream pict: written through its own codec
			writer.writeBoolean(false);
			LazyPict.SERIALIZER.writeNullable(writer, (LazyPict)pict);
		} else {
			// otherwise we simply write the encoded bytes
			writer.writeBoolean(true);
			writer.writeBytes(pict.getBytes());
		}
	}

	protected Pict decode(SerialDecoder reader, int version) throws TaskException {
		if (reader.readBoolean()) {
			// binary encoded pict
			byte[] binary = reader.readBytes();
			return new EncodedPict(binary);
		} else {
			// must be stream pict
			return (Pict) LazyPict.SERIALIZER.readNullable(reader);
		}
	}

}
