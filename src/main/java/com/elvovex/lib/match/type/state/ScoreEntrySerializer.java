/*
 * Writes a ScoreEntry as a version count, its Token through Token.serializer and its score as a
 * long, and reads them back into a new ScoreEntry.
 */
package com.elvovex.lib.match.type.state;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.award.Token;

final class ScoreEntrySerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		write(out, (ScoreEntry)object);
	}
	
	@Override
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return read(in, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void write(Writer out, ScoreEntry value) {
		// write version
		out.writeCount(1);
		
		// write...
		Token.serializer.writeNullable(out, value.team);
		out.writeLong(value.score);
	}
	
	/**
	 * Arguments are evaluated left to right, so the Token is read before the long score, mirroring
	 * write.
	 */
	protected ScoreEntry read(SerialDecoder in, int version) throws TaskException {
		// read value
		ScoreEntry result = new ScoreEntry(
				(Token)Token.serializer.readNullable(in),
				in.readLong());
		return result;
	}
	
}
