/*
 * Writes an asset as a count of 1 and then each field in a fixed order. The read builds a new
 * asset and fills its package-private fields in that same order. writeBody and readBody cast and
 * pass on to the typed methods.
 */
package com.elvovex.lib.award;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.account.access.Member;

final class AssetSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer dest, Object item) {
		// delegate to instance:
		write(dest, (Asset)item);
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

	protected void write(Writer dest, Asset asset) {
		// Reading consumes values in the same order as they are written here, so adding, removing
		// or reordering a field has to be done in both write and read.
		dest.writeCount(1);
		// Token, rule, party and picture use their serializers' nullable forms, so a null in any
		// of these fields is allowed.
		Token.serializer.writeNullable(dest, asset.token);
		Rank.serializer.writeNullable(dest, asset.rule);
		Member.serializer.writeNullable(dest, asset.party);
		dest.writeString(asset.title);
		dest.writeString(asset.description);
		Pict.CODEC.writeNullable(dest, asset.currency);
		dest.writeLength(asset.score);
		dest.writeString(asset.note);
		dest.writeLong(asset.timestamp);	
	}

	protected Asset read(SerialDecoder source, int version) throws TaskException {
		// The token is read first because the constructor needs it; the remaining fields are
		// assigned afterwards.
		Asset result = new Asset((Token)Token.serializer.readNullable(source));
		result.rule = (Rank)Rank.serializer.readNullable(source);
		result.party = (Member)Member.serializer.readNullable(source);
		result.title = source.readString();
		result.description = source.readString();
		result.currency = (Pict)Pict.CODEC.readNullable(source);
		result.score = source.readInt();
		result.note = source.readString();
		result.timestamp = source.readLong();	
		return result;
	}

}
