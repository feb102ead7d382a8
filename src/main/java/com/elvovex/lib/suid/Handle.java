/*
 * Pairs an Suid with an int index as a value object. format renders them as the suid text plus
 * eight hex digits, uppercased, and ordering, equality and hashing each combine both parts. The
 * fields are package-visible so that HandleSerializer reads them directly.
 */
package com.elvovex.lib.suid;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.TextUtil;

/**
 * Handle class. A handle consists of an SUID and an index and can be formatted as text.
 */
public final class Handle implements Comparable {

	/**
	 * Serializer for this class.
	 */
	public static final ObjectSerializer SERIALIZER = new HandleSerializer();
	
	// ---------------------------------------------------------------------------------------
	

	// SUID to reference.
	Suid suid;
	
	// index, formatted as hex.
	int index;
	
	// ---------------------------------------------------------------------------------------
	
	
	public Handle(Suid suid, int index) {
		this.suid = suid;
		this.index = index;
	}
	
	public Suid getSuid() {
		return suid;
	}
	
	public int getIndex() {
		return index;
	}

	public String format() {
		return TextUtil.toUpperCase(suid.toText() + "-" + toHex(index, 8));
	}
	
	/**
	 * Fixed-width hex: setting the bit just above the kept digits forces a leading 1, which
	 * substring drops. Example: 255 with 8 digits gives 1000000ff, then 000000ff; a negative index
	 * keeps its low 32 bits, so -1 gives ffffffff.
	 */
	private static String toHex(long v, int digits) {
		long mask = 1;
		mask = mask << 4 * digits;
		v = (v & mask - 1) | mask;
		return Long.toHexString(v).substring(1);
	}
	
	
	// ---------------------------------------------------------------------------------------
	
	
	@Override
	public final int compareTo(Object object) {
		// Null or a non-Handle gives -1. When neither suid isAfter the other, the index decides.
		int result = -1;
		if ((object != null) && (object instanceof Handle)) {
			Handle other = (Handle) object;
			if (suid.isAfter(other.suid)) result = 1;
			else if (other.suid.isAfter(suid)) result = -1;
			else {
				if (index < other.index) result = -1;
				else if (index > other.index) result = 1;
				else result = 0;
			}
		}
		return result;
	}
	
	@Override
	public int hashCode() {
		return suid.hashCode() ^ index;
	}
	
	@Override
	public boolean equals(Object object) {
		boolean result = false;
		if ((object != null) && (object instanceof Handle)) {
			Handle other = (Handle) object;
			if ((suid.equals(other.suid)) && (index == other.index)) result = true;
		}
		return result;
	}

	@Override
	public String toString() {
		return format();
	}
	
}
