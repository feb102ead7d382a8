/*
 * Stores a MailAddressList as a long entry count followed by each entry, written through
 * MailAddress.SERIALIZER with nulls allowed per entry; reading rebuilds the list in the same
 * order.
 */
package com.elvovex.lib.account.access;

import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/* package */ final class MailAddressListSerializer extends ObjectSerializer<MailAddressList> {
	
	@Override
	protected void writeBody(Writer writer, MailAddressList value) {
		writer.writeCount(1);

		// The count is written as a long while the loop index is an int; an empty list writes only
		// the count 0 and no entries.
		long size = value.size();
		writer.writeLong(size);
		for (int i = 0; i < size; i++) {
			MailAddress.SERIALIZER.writeNullable(writer, value.get(i));
		}
	}

	@Override
	protected MailAddressList readBody(SerialDecoder reader, int version)  throws TaskException {
		long size = reader.readLong();
		// the list grows as entries are read, the stored size only sets a small initial capacity
		MailAddressList value = new MailAddressList(Math.min(size, 16L));
		for (int i = 0; i < size; i++) {
			value.add((Keyed)MailAddress.SERIALIZER.readNullable(reader));
		}
		return value;
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
}
