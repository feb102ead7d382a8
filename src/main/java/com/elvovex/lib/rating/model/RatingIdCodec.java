/*
 * Serializes a RatingId as a version count, then the pair's first element via the supplied value
 * codec and its second via the Member serializer. Reading rebuilds the id from those two values in
 * the same order.
 */
package com.elvovex.lib.rating.model;

import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.account.access.Member;

public final class RatingIdCodec extends ObjectSerializer {

	private ObjectSerializer valueCodec;
	
	@Override
	protected void writeBody(Writer out, Object object) {
		this.writeId(out, (RatingId)object);
	}

	@Override
	protected Object readBody(SerialDecoder in, int versionTag) throws TaskException {
		return this.readId(in, versionTag);
	}

	public RatingIdCodec(ObjectSerializer valueCodec) {
		this.valueCodec = valueCodec;
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}

	protected void writeId(Writer out, RatingId value) {
		// add version
		out.writeCount(1);
		
		// fields
		valueCodec.writeNullable(out, ((ComparablePair)value.getPair()).getFirst());
		Member.serializer.writeNullable(out, ((ComparablePair)value.getPair()).getSecond());		
	}

	protected RatingId readId(SerialDecoder in, int version) throws TaskException {
		// The casts assume the stream was written by writeId; a null key or member read back is
		// passed straight to the constructor.
		return new RatingId(
				(Key)valueCodec.readNullable(in), 
				(Member)Member.serializer.readNullable(in));
	}

}
