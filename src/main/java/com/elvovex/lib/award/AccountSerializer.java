/*
 * Turns an account into a count of 1 followed by its suid, and turns a nullable suid from a
 * decoder into a new account. writeBody and readBody take untyped items, cast them and pass them
 * on to the typed write and read below.
 */
package com.elvovex.lib.award;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.Suid;

final class AccountSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer dest, Object item) {
		// delegate to instance:
		write(dest, (Account)item);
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

	protected void write(Writer dest, Account account) {
		dest.writeCount(1);
		// The suid goes through the nullable form, so an account built with a null suid can still
		// be written.
		Suid.SERIALIZER.writeNullable(dest, account.getSuid());
	}

	protected Account read(SerialDecoder source, int version) throws TaskException {
		// The version argument is not consulted, so every version is read the same way.
		return new Account((Suid)Suid.SERIALIZER.readNullable(source));
	}

}
