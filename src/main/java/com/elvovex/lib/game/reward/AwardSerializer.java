/*
 * Encodes an Award as its token, delegated to Token.serializer, followed by its amount as a long;
 * read rebuilds it through the package-private constructor.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.award.Token;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class AwardSerializer extends ObjectSerializer {
	
	@Override
	protected void writeBody(Writer stream, Object object) {			
		write(stream, ((Award)object));
	}
	
	@Override
	protected Object readBody(SerialDecoder stream, int version) throws TaskException {
		return read(stream, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
    protected void write(Writer stream, Award award) {
    	stream.writeCount(1);

    	Token.serializer.writeNullable(stream, award.reward);
		stream.writeLong(award.amount);
    }
    
	protected Award read(SerialDecoder stream, int version) throws TaskException {
		// Java evaluates constructor arguments left to right, so the token is read before the
		// amount, matching the write order.
		Award award = new Award(
			(Token)Token.serializer.readNullable(stream),
			stream.readLong()
		);

		return award;
    }

}
