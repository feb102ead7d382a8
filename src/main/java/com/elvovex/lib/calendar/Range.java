/*
 * Holds a minimum and a maximum in thousandths, built through of, with ordering, equality and
 * hashing based on both bounds and a serializer for storage. Nothing checks that min is not above
 * max.
 */
package com.elvovex.lib.calendar;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.format.quantity.Thousandths;

/**
 * A range between a minimum and a maximum value.
 */
public final class Range implements Comparable {

	public static final ObjectSerializer serializer = new RangeSerializer();

	Thousandths min;
	Thousandths max;

	public static Range of(int min, int max) {
		return of(Thousandths.ofWhole(min), Thousandths.ofWhole(max));
	}
	
	public static Range of(Thousandths min, Thousandths max) {
		Range range = new Range();
		// Stores the results of Thousandths.copyOf rather than the caller's objects.
		range.min = Thousandths.copyOf(min);
		range.max = Thousandths.copyOf(max);
		return range;
	}

	// overridden methods
	
	@Override
	public int hashCode() {
		return min.hashCode() ^ max.hashCode();
	}

	@Override
	public int compareTo(Object object) {
		// Null or any non-Range object gives -1.
		if (object == null || !(object instanceof Range)) {
			return -1;
		}

		// compare first min value (descending), then max value
		Range value = (Range)object;
		if (this.min.compareTo(value.min) > 0) {
			return -1;
		} else if (this.min.compareTo(value.min) < 0) {
			return 1;
		} else {
			// Ties on min put the smaller max first, so [5,8] comes before [5,10]. [5,10] comes
			// before [3,8] because its min is larger.
			if (this.max.compareTo(value.max) > 0) {
				return 1;
			} else if (this.max.compareTo(value.max) < 0) {
				return -1;
			} else {
				return 0;
			}
		}
	}

	@Override
	public boolean equals(Object object) {
		if (object == null || !(object instanceof Range)) {
			return false;
		}

		Range value = (Range)object;
		if (this.min.equals(value.min) && this.max.equals(value.max)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public String toString() {
		return min.format() + " - " + max.format();
	}

}
