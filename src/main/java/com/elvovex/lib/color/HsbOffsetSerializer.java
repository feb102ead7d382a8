/*
 * Writes an HsbOffset as a count of 1 and its four offsets as floats in hue, saturation,
 * brightness, alpha order, and rebuilds it from those floats.
 */
package com.elvovex.lib.color;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class HsbOffsetSerializer extends ObjectSerializer {

	@Override
	protected  void writeBody(Writer writer, Object obj) {
		writeOffset(writer, (HsbOffset)obj);
	}
	
	@Override
	protected Object readBody(SerialDecoder decoder, int length) throws TaskException {
		return readOffset(decoder, length);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeOffset(Writer writer, HsbOffset offset) {
		// version
		writer.writeCount(1);
		
		// fields
		writer.writeFloat(offset.hueOffset);
		writer.writeFloat(offset.saturationOffset);
		writer.writeFloat(offset.brightnessOffset);
		writer.writeFloat(offset.alphaOffset);
	}
	
	/**
	 * Arguments are evaluated left to right, matching the write order; the constructor clamps each
	 * offset to -1..1 again, and version is ignored.
	 */
	protected HsbOffset readOffset(SerialDecoder decoder, int version) throws TaskException {
		return new HsbOffset(decoder.readFloat(), decoder.readFloat(), decoder.readFloat(), decoder.readFloat());
	}

}
