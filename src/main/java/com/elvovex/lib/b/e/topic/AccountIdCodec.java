/*
 * Serializes an AccountId as a version count of 1 followed by its Suid, and rebuilds one by
 * reading that Suid back.
 */
package com.elvovex.lib.b.e.topic;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.Suid;

/**
 * AccountIdCodec
 * versions:
 *   1: id
 */
final class AccountIdCodec extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object o) {
		writeAccountId(writer, (AccountId)o);
	}
	
	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return readAccountId(reader, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	/**
	 * account must be non-null; its getId result goes to the Suid serializer's nullable write.
	 */
	protected void writeAccountId(Writer writer, AccountId account) {
		// version
		writer.writeCount(1);
		// id
		Suid.SERIALIZER.writeNullable(writer, account.getId());
	}

	/**
	 * The version argument is not consulted; the body is always read in the version 1 layout, a
	 * single nullable Suid.
	 */
	protected AccountId readAccountId(SerialDecoder reader, int version) throws TaskException {
		return new AccountId((Suid)Suid.SERIALIZER.readNullable(reader));
	}
	
}
