/*
 * Serializes a Rating as a version count, then its nullable RatingId, then its nullable
 * StarRating. The id goes through a RatingIdCodec built from the given value codec, and reading
 * restores both fields in the same order.
 */
package com.elvovex.lib.rating.model;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

public final class RatingCodec extends ObjectSerializer {

	private RatingIdCodec idCodec;
	
	@Override
	protected void writeBody(Writer out, Object object) {
		this.writeRating(out, (Rating)object);
	}

	@Override
	protected Object readBody(SerialDecoder in, int versionTag) throws TaskException {
		return this.readRating(in, versionTag);
	}

	public RatingCodec(ObjectSerializer valueCodec) {
		this.idCodec = new RatingIdCodec(valueCodec);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}

	protected void writeRating(Writer out, Rating value) {
		// add version
		out.writeCount(1);
		
		// fields
		idCodec.writeNullable(out, value.record);
		// Field order must match readRating: id first, then stars.
		StarRating.TYPE.writeNullable(out, value.stars);		
	}

	protected Rating readRating(SerialDecoder in, int version) throws TaskException {
		Rating result = new Rating((RatingId)idCodec.readNullable(in));
		// Assigns the field directly, so a null read back leaves the rating without stars.
		result.stars = (StarRating)StarRating.TYPE.readNullable(in);
		return result; 
	}

}
