/*
 * Writes and reads AccountDetails as a fixed sequence of nullable fields under type tag 1.
 * readDetails must consume the stream in exactly the order writeDetails produces it, including two
 * slots that each hold a length and an always-null SoftwareKey, which the reader reads and
 * discards.
 */
package com.elvovex.lib.account.access;

import com.elvovex.lib.pairs.Contact;
import com.elvovex.lib.software.release.SoftwareKey;
import com.elvovex.lib.format.quantity.BitArray;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class AccountDetailsSerializer extends ObjectSerializer {

	protected void writeBody(Writer out, Object object) {
		writeDetails(out, (AccountDetails)object);
	}

	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readDetails(in, version);
	}
	
	protected int estimateSize(Object object) {
		return this.estimateSize((AccountDetails)object);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}

	
	/**************** accountClass ****************/
	
	protected void writeDetails(Writer out, AccountDetails accountClass) {
		int length = 1;

		out.writeCount(length);
		
			Member.serializer.writeNullable(out, accountClass.account);
			Contact.serializer.writeNullable(out, accountClass.contact);
			out.writeLength(1);
			SoftwareKey.codec.writeNullable(out, null);
			BitArray.SERIALIZER.writeNullable(out, accountClass.flags);
			out.writeLength(1);
			SoftwareKey.codec.writeNullable(out, null);
			TypedProperties.serializer.writeNullable(out, accountClass.preferences);
	}
	
	protected AccountDetails readDetails(SerialDecoder in, int version) throws TaskException {
		// The member is read first because it is the constructor argument; the remaining fields
		// follow in write order.
		AccountDetails result = new AccountDetails((Member)Member.serializer.readNullable(in));

		result.contact = (Contact)Contact.serializer.readNullable(in);
		// Reads and drops the length and SoftwareKey of the first placeholder slot, so the next
		// read lands on flags.
		in.readInt();
		SoftwareKey.codec.readNullable(in);
		result.flags = (BitArray)BitArray.SERIALIZER.readNullable(in);
		in.readInt();
		SoftwareKey.codec.readNullable(in);
		result.preferences = (TypedProperties)TypedProperties.serializer.readNullable(in);
		
		return result;
	}
	
	protected int estimateSize(AccountDetails accountClass) {
		// A fixed estimate that ignores the object's actual contents.
		return 8000;
	}
}
