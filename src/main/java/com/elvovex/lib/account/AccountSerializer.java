/*
 * Converts Account objects to and from a stream, reaching the package-private fields directly.
 * writeBody casts and hands off to writeAccount, and readBody passes the record version to
 * readAccount. The two methods must keep the same field order: key, from/to filters, name, rank,
 * status, level, owner and the remaining data fields, then lower/upper filters. The filters and
 * the level belong to later record versions. The reader reads them only when recordVer is at least
 * 2 or 3, and otherwise supplies defaults.
 */
package com.elvovex.lib.account;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.format.quantity.BitArray;
import com.elvovex.lib.suid.ItemStyle;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.pict.Pict;

/**
 * The Java object serializer for the Account class.
 */
final class AccountSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		writeAccount(out, (Account)object);
	}

	@Override
	protected Object readBody(SerialDecoder in, int recordVer) throws TaskException {
		return readAccount(in, recordVer);
	}
	
	@Override
	protected int typeTag() {
		// Account records carry type tag 3, while the other serializers in this package return 1.
		return 3;
	}
	
	protected void writeAccount(Writer out, Account account) {
		// v1
		out.writeCount(1);
		
		// view
		PackKey.SERIALIZER.writeNullable(out, account.user);
		Version.CODEC.writeNullable(out, account.realm);

		// v2
		out.writeCount(2);
		Time.serializer.writeNullable(out, account.fromFilter);
		Time.serializer.writeNullable(out, account.toFilter);

		// v1
		out.writeCount(1);
		out.writeString(account.name);
		Rank.serializer.writeNullable(out, account.rank);
		Status.serializer.writeNullable(out, account.status);
		
		// v3
		out.writeCount(3);
		ItemStyle.SERIALIZER.writeNullable(out, account.level);
		
		// v1
		out.writeCount(1);
		Member.serializer.writeNullable(out, account.owner);
		out.writeString(account.displayName);
		out.writeString(account.description);
		// the logo
		Pict.CODEC.writeNullable(out, account.pict);
		out.writeLength(account.count);
		out.writeString(account.email);
		out.writeString(account.phone);
		out.writeBytes(account.payload);

		BitArray.SERIALIZER.writeNullable(out, account.flags);
		out.writeString(account.note);
		out.writeLong(account.timestamp);
		
		Time.serializer.writeNullable(out, account.lowerFilter);
		Time.serializer.writeNullable(out, account.upperFilter);
	}

	/**
	 * Reads an Account from a decoder.
	 */
	protected Account readAccount(SerialDecoder in, int recordVer) throws TaskException {
		// The key fields are read first and passed straight to the constructor, in the order
		// writeAccount emits them. Java evaluates arguments left to right, so user is read before
		// realm.
		Account account = new Account((PackKey)PackKey.SERIALIZER.readNullable(in), (Version)Version.CODEC.readNullable(in));

		// Records older than version 2 carry no from/to filters. Both stay null, and
		// matchesFilters then treats each side as matching anything.
		if (recordVer >= 2) {
			account.fromFilter = (Time)Time.serializer.readNullable(in);
			account.toFilter = (Time)Time.serializer.readNullable(in);
		} else {
			account.fromFilter = null;
			account.toFilter = null;
		}
		
		account.name = in.readString();
		account.rank = (Rank)Rank.serializer.readNullable(in);
		account.status = (Status)Status.serializer.readNullable(in);
		
		// Records of version 1 or 2 have no level, so it defaults to ItemStyle.NORMAL rather than
		// staying null.
		if (recordVer >= 3) {
			account.level = (ItemStyle)ItemStyle.SERIALIZER.readNullable(in);
		} else {
			account.level = ItemStyle.NORMAL;
		}
		
		account.owner = (Member)Member.serializer.readNullable(in);
		account.displayName = in.readString();
		account.description = in.readString();
		account.pict = (Pict)Pict.CODEC.readNullable(in);
		account.count = in.readInt();
		account.email = in.readString();
		account.phone = in.readString();
		account.payload = in.readBytes();
		
		account.flags = (BitArray)BitArray.SERIALIZER.readNullable(in);
		account.note = in.readString();
		account.timestamp = in.readLong();
		
		// The lower and upper filters are read last, matching the end of writeAccount. Any change
		// to the field order on one side must be made on the other, or every later field is
		// misread.
		account.lowerFilter = (Time)Time.serializer.readNullable(in);
		account.upperFilter = (Time)Time.serializer.readNullable(in);
		
		return account;
	}
	
}
