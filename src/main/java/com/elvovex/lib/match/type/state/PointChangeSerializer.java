/*
 * Writes a PointChange as a version count, its ProductInfo through ProductInfo.serializer and its
 * change as a long, and reads the same fields back into a new PointChange.
 */
package com.elvovex.lib.match.type.state;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.inventory.ProductInfo;

final class PointChangeSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		write(out, (PointChange)object);
	}
	
	@Override
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return read(in, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void write(Writer out, PointChange value) {
		// write version
		out.writeCount(1);
		
		// write...
		ProductInfo.serializer.writeNullable(out, value.player);
		out.writeLong(value.change);
	}
	
	/**
	 * Constructor arguments are evaluated left to right, so the ProductInfo is consumed before the
	 * long, as written.
	 */
	protected PointChange read(SerialDecoder in, int version) throws TaskException {
		// read value
		PointChange result = new PointChange(
				(ProductInfo)ProductInfo.serializer.readNullable(in),
				in.readLong());
		return result;
	}
	
}
