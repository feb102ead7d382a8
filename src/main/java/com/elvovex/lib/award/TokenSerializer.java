/*
 * Writes a token as a count of 1 followed by its suid, and builds a new token from a nullable suid
 * it reads. writeBody and readBody cast and pass on to the typed methods.
 */
package com.elvovex.lib.award;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.Suid;

final class TokenSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer dest, Object item) {
		// delegate to instance:
		write(dest, (Token)item);
	}
	
	@Override
	protected Object readBody(SerialDecoder source, int version) throws TaskException {
		// delegate to instance:
		return read(source, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void write(Writer dest, Token token) {
		dest.writeCount(1);
		// getSuid returns the link's value, which comes from the Suid given to the constructor, so
		// the suid serializer is handed that value.
		Suid.SERIALIZER.writeNullable(dest, token.getSuid());
	}

	protected Token read(SerialDecoder source, int version) throws TaskException {
		// A null suid read here gives a token whose getKind would throw when it is called.
		return new Token((Suid)Suid.SERIALIZER.readNullable(source));
	}

}
