package com.elvovex.lib.suid;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * A simple rank value.
 */
public final class Rank implements Comparable {

	public static final ObjectSerializer serializer = new RankSerializer();

	public static final ObjectSerializer SERIALIZER = serializer;

	// we're caching the first values:
	private static final Rank[] cache = new Rank[11]; // assign values up to 10
	static {
		// The cache has to be filled before ZERO is initialized below, because static initializers
		// run in text order and of(0) reads the cache.
		for (int i=0; i<cache.length; i++) {
			cache[i] = new Rank(i);
		}
	}

	/**
	 * 0 is also the default value.
	 */
	public final static Rank ZERO = Rank.of(0);



	// --- factory ---

	/**
	 * Constructor. Note: To instantiate a new Rank use the of(int) method to take advantage of the Rank cache.
	 */
	private Rank(int value) {
		this.value = value; // it's private so, we can.
	}

	/**
	 * Benefits from internal cache.
	 */
	public static Rank of(int value) {
		// Values 0..10 return the shared cached instance, so callers must compare with equals
		// rather than ==; values outside that range, including negatives, get a fresh instance
		// each call.
		if (value >= 0 && value < cache.length) {
			// return the cached reference
			return cache[value];
		} else {
			// return a new instance (not caching values outside 0..10)
			return new Rank(value);
		}
	}



	// --- getter ---

	public int getValue() {
		return value;
	}



	// --- fields ---

	/**
	 * The rank value.
	 */
	int value;



	// --- comparable ---

	@Override
	public final int compareTo(Object obj) {
		// A null or non-Rank argument sorts this Rank first by returning -1.
		int result = -1;
		if ( (obj != null) && (obj instanceof Rank) ) {
			Rank other = (Rank)obj;

			if (this.value < other.value) {
				result = -1;
			} else if (this.value > other.value) {
				result = 1;
			} else {
				// equal
				result = 0;
			}
		}
		return result;
	}



	// --- object ---

	@Override
	public int hashCode() {
		// The hash is the raw value, so equal ranks always hash alike, cached or not.
		return value;
	}

	@Override
	public boolean equals(Object obj) {
		boolean result = false;
		if ( (obj != null) && (obj instanceof Rank) ) {
			Rank other = (Rank)obj;
			if (this.value == other.value) {
				result = true;
			}
		}
		return result;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}

}
