/*
 * Serializes RatingStats as a version count, the nullable key through the supplied key codec, then
 * one long per StarRating in ordinal order. Reading rebuilds the stats and fills a fresh counts
 * array in the same order.
 */
package com.elvovex.lib.rating.model;

import com.elvovex.lib.suid.Key;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

public final class RatingStatsCodec extends ObjectSerializer {

	private ObjectSerializer keyCodec;
	
	@Override
	protected void writeBody(Writer out, Object object) {
		this.writeStats(out, (RatingStats)object);
	}

	@Override
	protected Object readBody(SerialDecoder in, int versionTag) throws TaskException {
		return this.readStats(in, versionTag);
	}

	public RatingStatsCodec(ObjectSerializer keyCodec) {
		this.keyCodec = keyCodec;
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}

	protected void writeStats(Writer out, RatingStats value) {
		// add version
		out.writeCount(1);
		
		// fields
		keyCodec.writeNullable(out, value.key);
		for (int i = 0; i < StarRating.all().length; i++) {
			// Writes exactly StarRating.all().length counts, so adding or reordering enum
			// constants changes the stream layout.
			out.writeLong(value.counts[i]);
		}		
	}

	protected RatingStats readStats(SerialDecoder in, int version) throws TaskException {
		RatingStats result = new RatingStats((Key)keyCodec.readNullable(in));
		// Replaces the constructor's array; the totals are still marked stale from construction,
		// so the getters sum these counts.
		result.counts = new long[StarRating.all().length];
		for (int i = 0; i < StarRating.all().length; i++) {
			result.counts[i] = in.readLong();
		}
		return result; 
	}

}
