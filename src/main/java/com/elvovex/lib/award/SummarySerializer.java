/*
 * Writes a summary as a count of 1 followed by its account, party, token, total and time range,
 * and rebuilds one in the same order. Summary's package-private fields are read and set here
 * directly. writeBody and readBody cast and pass on to the typed methods.
 */
package com.elvovex.lib.award;

import com.elvovex.lib.time.Time;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.account.access.Member;

final class SummarySerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer dest, Object item) {
		// delegate to instance:
		write(dest, (Summary)item);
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

	protected void write(Writer dest, Summary summary) {
		// Reading takes the fields in exactly this order, so any change to the order or to the set
		// of fields has to be made in both write and read.
		dest.writeCount(1);
		Account.serializer.writeNullable(dest, summary.account);
		Member.serializer.writeNullable(dest, summary.party);
		Token.serializer.writeNullable(dest, summary.token);
		// The total is the only field written as a plain long; all the other fields use nullable
		// forms and may be null.
		dest.writeLong(summary.total);
		Time.serializer.writeNullable(dest, summary.from);
		Time.serializer.writeNullable(dest, summary.to);
	}

	protected Summary read(SerialDecoder source, int version) throws TaskException {
		// The account is read first because the Summary constructor takes it; the remaining fields
		// are assigned after the object exists.
		Summary summary = new Summary((Account)Account.serializer.readNullable(source));
		summary.party = (Member)Member.serializer.readNullable(source);
		summary.token = (Token)Token.serializer.readNullable(source);
		summary.total = source.readLong();
		summary.from = (Time)Time.serializer.readNullable(source);
		summary.to = (Time)Time.serializer.readNullable(source);
		return summary;
	}

}
