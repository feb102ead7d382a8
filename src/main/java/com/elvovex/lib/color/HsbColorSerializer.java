/*
 * Writes an HsbColor as a count of 1 followed by hue, saturation, brightness and alpha floats, and
 * reads the four floats back in that order.
 */
package com.elvovex.lib.color;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class HsbColorSerializer extends ObjectSerializer {

	@Override
	protected  void writeBody(Writer writer, Object obj) {
		writeHsb(writer, (HsbColor)obj);
	}
	
	@Override
	protected Object readBody(SerialDecoder decoder, int length) throws TaskException {
		return readHsb(decoder, length);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeHsb(Writer writer, HsbColor hsb) {
		// version
		writer.writeCount(1);
		
		// fields
		writer.writeFloat(hsb.hue);
		writer.writeFloat(hsb.saturation);
		writer.writeFloat(hsb.brightness);
		writer.writeFloat(hsb.alpha);
	}
	
	protected HsbColor readHsb(SerialDecoder decoder, int version) throws TaskException {
		// Java evaluates arguments left to right, so the reads match the write order; the
		// constructor normalizes the values again, and version is unused.
		return new HsbColor(decoder.readFloat(), decoder.readFloat(), decoder.readFloat(), decoder.readFloat());
	}

}
