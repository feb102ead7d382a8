/*
 * Holds a start and an end in thousandths, with the same ordering, equality and hashing rules as
 * Range but without a factory. The fields are package-private and set by SpanSerializer, and only
 * start is exposed and shown by toString.
 */
package com.elvovex.lib.calendar;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.format.quantity.Thousandths;

/**
 * A span between a start and an end value.
 */
public final class Span implements Comparable {

	public static final ObjectSerializer serializer = new SpanSerializer();

	Thousandths start;
	Thousandths end;
	
	public Thousandths getStart() {
		return start;
	}
	
	// overridden methods
	
	@Override
	public int hashCode() {
		return start.hashCode() ^ end.hashCode();
	}

	@Override
	public int compareTo(Object object) {
		if (object == null || !(object instanceof Span)) {
			return -1;
		}

		// compare first start value (descending), then end value
		Span value = (Span)object;
		// A larger start sorts first, and equal starts put the smaller end first, so start 4 with
		// end 6 comes before start 4 with end 9.
		if (this.start.compareTo(value.start) > 0) {
			return -1;
		} else if (this.start.compareTo(value.start) < 0) {
			return 1;
		} else {
			if (this.end.compareTo(value.end) > 0) {
				return 1;
			} else if (this.end.compareTo(value.end) < 0) {
				return -1;
			} else {
				return 0;
			}
		}
	}

	@Override
	public boolean equals(Object object) {
		if (object == null || !(object instanceof Span)) {
			return false;
		}

		Span value = (Span)object;
		if (this.start.equals(value.start) && this.end.equals(value.end)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public String toString() {
		return start.format();
	}

}
