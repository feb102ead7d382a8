/*
 * Stores a MailServer as its suid alone, written through Suid.SERIALIZER with null allowed, and
 * rebuilds the link by passing the read suid to the constructor.
 */
package com.elvovex.lib.account.access;

import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/* package */ final class MailServerSerializer extends ObjectSerializer<MailServer> {

	@Override
	protected void writeBody(Writer writer, MailServer value) {
		writer.writeCount(1);
		Suid.SERIALIZER.writeNullable(writer, value.getValue());
	}

	@Override
	protected MailServer readBody(SerialDecoder reader, int version) throws TaskException {
		// A null suid gives the same result as the no-argument MailServer constructor.
		return new MailServer((Suid)Suid.SERIALIZER.readNullable(reader));
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
}
