/*
 * Serializes a ServiceBundle as its primary picture followed by slots for the deprecated secondary
 * picture, priority and level. Those slots are written as null and zeros and discarded on read.
 */
package com.elrefen.app.diplomacy;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.pict.Pict;

final class ServiceBundleSerializer extends ObjectSerializer {

	@Override
	protected int typeTag() {
		return 1;
	}

	@Override
	protected void writeBody(Writer writer, Object object) {
		ServiceBundle image = (ServiceBundle) object;
		write(writer, image);
	}

	protected void write(Writer writer, ServiceBundle image) {
		writer.writeCount(1);
		
		Pict.CODEC.writeNullable(writer, image.primary);
		// deprecated fields are no longer stored, placeholders keep the format
		Pict.CODEC.writeNullable(writer, null);
		writer.writeLength(0);
		writer.writeLength(0);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return read(reader, version);
	}

	protected ServiceBundle read(SerialDecoder reader, int version) throws TaskException {
		ServiceBundle image = new ServiceBundle();
		image.primary = (Pict) Pict.CODEC.readNullable(reader);
		// skip the deprecated fields
		Pict.CODEC.readNullable(reader);
		reader.readInt();
		reader.readInt();
		image.secondary = null;
		image.priority = 0;
		image.level = 0;
		
		return image;
	}
	
}
