/*
 * Serializes an IntPoint compactly: a count of 1, then x and y each cut to 16 bits. They are read
 * back as shorts widened to int.
 */
package com.elvovex.lib.geom;

import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;

final class ShortPointCodec extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		this.write(writer, (IntPoint) object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return this.read(reader, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}

	protected void write(Writer writer, IntPoint point) {
		writer.writeCount(1);
		
		// write
		writer.writeShort((short) point.x);
		writer.writeShort((short) point.y);
	}
	
	protected IntPoint read(SerialDecoder reader, int version) throws TaskException {
		// create empty
		IntPoint point = new IntPoint();
		
		// read
		point.x = reader.readShort();
		point.y = reader.readShort();
		
		// and return
		return point;
	}

}
