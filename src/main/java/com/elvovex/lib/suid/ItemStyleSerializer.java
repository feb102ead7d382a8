/*
 * Writes an ItemStyle as a count of 1 followed by its symbol character, and reads it back by
 * looking that character up with fromSymbol.
 */
package com.elvovex.lib.suid;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Class to serialize an ItemStyle.
 */
final class ItemStyleSerializer extends ObjectSerializer {

	
	@Override
	protected void writeBody(Writer writer, Object object) {
		this.write(writer, (ItemStyle) object);
	}
	
	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return this.read(reader, version);
	}
	
	@Override
	protected int typeTag() {
		return 0x01;
	}
	

	// ---------------------------------------------------------------------------------------
	
	
	protected void write(Writer writer, ItemStyle style) {
		writer.writeCount(1);
		
		writer.writeChar(style.symbol);
	}
	
	protected ItemStyle read(SerialDecoder reader, int version) throws TaskException {
		// A character that matches no style yields null rather than an exception.
		return ItemStyle.fromSymbol(reader.readChar());
	}

}
