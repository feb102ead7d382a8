/*
 * Serializes InfiniteMatch values: writeBody casts and writes only the version count, and readBody
 * builds a fresh InfiniteMatch without reading anything, since the match carries no fields of its
 * own here.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class InfiniteMatchSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		write(out, (InfiniteMatch)object);
	}
	
	@Override
	protected Object readBody(SerialDecoder in, int version) {
		return read(in, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void write(Writer out, InfiniteMatch value) {
		// write version
		out.writeCount(1);
	}
	
	protected InfiniteMatch read(SerialDecoder in, int version) {
		// read value
		return new InfiniteMatch();
	}
	
}
