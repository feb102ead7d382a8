/*
 * Writes a MatchType as a version count followed by its code char, and reads the char back to the
 * matching shared singleton instead of building a new object.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class MatchTypeSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		write(out, (MatchType)object);
	}
	
	@Override
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return read(in, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void write(Writer out, MatchType value) {
		// write version
		out.writeCount(1);
		
		// write basic type
		out.writeChar(value.getCode());
	}
	
	protected MatchType read(SerialDecoder in, int version) throws TaskException {
		// get basic type
		char code = in.readChar();
		// 'I' and 'M' are the codes the two singletons are built with, so a written instance reads
		// back as the very same object; any other char throws a RuntimeException.
		switch(code) {
			case 'I':
				return InfiniteMatch.instance;
			case 'M':
				return TurnLimitedMatch.instance;
			default: 
				throw new RuntimeException("Class not implemented: " + code);
		}
	}
	
}
