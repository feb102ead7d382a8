/*
 * Writes an Anchor as a revision count, then its version, then its owner member, each through a
 * nullable codec. Reading takes the version and then the member and passes both to the Anchor
 * constructor.
 */
package com.elvovex.lib.localized;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class AnchorCodec extends ObjectSerializer {

	@Override
	protected int typeTag() {
		return 1;
	}

	@Override
	protected void writeBody(Writer writer, Object object) {
		writeAnchor(writer, (Anchor)object);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int type) throws TaskException {
		return readAnchor(decoder, type);
	}

	protected void writeAnchor(Writer writer, Anchor anchor) {
		// revision tag
		writer.writeCount(1);

        // The version is taken from the pair itself, while the owner comes from getOwner, which
        // reads the second element of the same pair.
        ComparablePair owner = (ComparablePair)anchor.getValue();

        // owner tag
        Version.CODEC.writeNullable(writer, owner.getFirst());
        Member.serializer.writeNullable(writer, anchor.getOwner());
	}

	protected Anchor readAnchor(SerialDecoder decoder, int type) throws TaskException {
		// Java evaluates arguments from left to right, so the version is read before the member,
		// matching the write order.
		return new Anchor((Version)Version.CODEC.readNullable(decoder), (Member)Member.serializer.readNullable(decoder));
	}

}
