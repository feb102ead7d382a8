/*
 * Serializes RatingFilter records for the ObjectSerializer framework: writeBody casts the object
 * and hands it to writeRecord, readBody hands off to readRecord, and typeTag reports 2.
 * writeRecord emits a version count, the three flags, then the nullable min/max ratings and the
 * boxed bounds and level, framed by count markers. readRecord always reads the three flags, and
 * reads the ratings, bounds and level only when the version it is given is 2 or more; otherwise it
 * leaves them null.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.format.quantity.Thousandths;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Provides an object serializer for {@link RatingFilter}.
 */
final class ClockRecordSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		RatingFilter record = (RatingFilter) object;
		writeRecord(out, record);
	}
	
	@Override
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readRecord(in, version);
	}
	
	@Override
	protected int typeTag() {
		return 2;
	}
	
	protected void writeRecord(Writer out, RatingFilter record) {
		// write version
		int version = 1;
		out.writeCount(version);

        // enabled
        out.writeBoolean(record.enabled);

    	// locked
    	out.writeBoolean(record.locked);

    	// required
    	out.writeBoolean(record.required);

    	// marker before the extended fields
    	out.writeCount(2);

		// min/max rating
		Thousandths.SERIALIZER12.writeNullable(out, record.minRating);
		Thousandths.SERIALIZER12.writeNullable(out, record.maxRating);
		
		// bounds and level
		out.writeBoxedLong(record.minBound);
		out.writeBoxedLong(record.maxBound);
		out.writeBoxedLong(record.level);

		// trailing marker
		out.writeCount(1);
	}
	
	protected RatingFilter readRecord(SerialDecoder in, int version) throws TaskException {
		RatingFilter record = new RatingFilter();
		
		record.enabled = in.readBoolean();
    	record.locked = in.readBoolean();
    	record.required = in.readBoolean();

		// Below version 2 only the three flags are read; for example, version 1 yields a filter
		// with the flags set and every rating, bound and level null.
		if (version >= 2) {
			record.minRating = (Thousandths) Thousandths.SERIALIZER12.readNullable(in);
			record.maxRating = (Thousandths) Thousandths.SERIALIZER12.readNullable(in);
			
			record.minBound = in.readLongOrNull();
			record.maxBound = in.readLongOrNull();
			record.level = in.readLongOrNull();
		} else {
			record.minRating = null;
			record.maxRating = null;
			record.minBound = null;
			record.maxBound = null;
			record.level = null;
		}
		
		return record;
	}

}
