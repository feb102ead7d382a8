/*
 * Serializes an IntDimension by writing a count of 1 and then width and height through
 * writeLength. It rebuilds one by reading two ints into an uninitialized instance.
 */
package com.elvovex.lib.geom;

import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;

final class IntDimensionCodec extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		// The cast expects only IntDimension objects here; any other type throws
		// ClassCastException.
		this.write(writer, (IntDimension) object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return this.read(reader, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void write(Writer writer, IntDimension dimension) {
		writer.writeCount(1);

		// write
		writer.writeLength(dimension.width);
		writer.writeLength(dimension.height);
	}

	/**
	 * Fills width before height, the same order write uses; the version argument is not consulted.
	 */
	protected IntDimension read(SerialDecoder reader, int version) throws TaskException {
		// create empty
		IntDimension dimension = new IntDimension();

		// read
		dimension.width = reader.readInt();
		dimension.height = reader.readInt();

		// and return
		return dimension;
	}

}
