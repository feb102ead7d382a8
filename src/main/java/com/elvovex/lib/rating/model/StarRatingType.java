/*
 * Serializes a StarRating as a version count followed by its star count. Reading maps the stored
 * count back to the matching constant through fromStars.
 */
package com.elvovex.lib.rating.model;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class StarRatingType extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		this.writeValue(out, (StarRating)object);		
	}

	@Override
	protected Object readBody(SerialDecoder in, int versionTag) throws TaskException {
		return this.readValue(in, versionTag);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void writeValue(Writer out, StarRating value) {
		// add version
		out.writeCount(1);
		
		// fields
		out.writeLength(value.stars);		
	}

	protected StarRating readValue(SerialDecoder in, int version) throws TaskException {
		// A count that matches no constant yields null rather than an exception.
		return StarRating.fromStars(in.readInt());
	}

}
