/*
 * Serializes a BallotKind as a version count of 1 followed by one byte holding its ordinal. It
 * reads a kind back by indexing BallotKind.all() with that byte. Because ordinals are the values
 * sent, reordering or inserting constants in BallotKind changes what stored data decodes to.
 */
package com.elvovex.lib.remote.election.ballot.store.client;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Binary serialization of ballot kinds.
 */
final class KindSerializer extends ObjectSerializer {
	
	@Override
	protected void writeBody(Writer writer, Object object) {
		writeKind(writer, (BallotKind) object);
	}
	
	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return readKind(decoder, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}

	
	/**
	 * Writes the given ballot kind.
	 */
	protected void writeKind(Writer writer, BallotKind kind) {
		int version = 1;
		writer.writeCount(version);
		
		// write the ordinal
		writer.writeByte((byte) kind.ordinal());
	}
	
	/**
	 * Reads a single kind.
	 */
	protected BallotKind readKind(SerialDecoder decoder, int version) throws TaskException {
		// For example, a byte of 2 indexes the third constant and yields VOTE.
		return BallotKind.all()[decoder.readByte()];
	}
}
