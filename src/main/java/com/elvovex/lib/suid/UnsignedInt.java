package com.elvovex.lib.suid;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * An Unsigned 32-bit Integer.
 */
public final class UnsignedInt extends Number implements Comparable, Keyable {

	public static final ObjectSerializer serializer = new UnsignedIntSerializer();

	public static final ObjectSerializer SERIALIZER = serializer;

	// we're caching the first values:
	private static final UnsignedInt[] cache = new UnsignedInt[256];
	static {
		// The cache must be filled before ZERO below reads it through of(0).
		for (int i=0; i<cache.length; i++) {
			cache[i] = new UnsignedInt();
			cache[i].value = i;
		}
	}

	/**
	 * The zero-int.
	 */
	public static final UnsignedInt ZERO = UnsignedInt.of(0);

	/** No id: an entry created with it gets its id when it is added. */
	public static final UnsignedInt NONE = null;



	// --- factory ---

	/**
	 * Only if we don't have it in the cache. Note: To instantiate a new UnsignedInt use the of(int) method to take advantage of the cache.
	 */
	private UnsignedInt() {}

	/**
	 * Benefits from internal cache.
	 */
	public static UnsignedInt of(int value) {
		// The value is treated as a signed int, so an unsigned value at or above 2^31 arrives
		// negative and is not cached; only 0..255 share instances.
		if (value >= 0 && value < cache.length) {
			// return the cached reference
			return cache[value];
		} else {
			// return a new instance (not caching values outside 0..255)
			UnsignedInt result = new UnsignedInt();
			result.value = value;
			return result;
		}
	}



	// --- getters ---

	/**
	 * Returns the value.
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Gets a hex encoded string representation of the value.
	 */
	public String toHex() {
		// Setting bit 32 before hex conversion forces exactly nine digits, and dropping the first
		// one leaves a zero-padded 8-digit string, e.g. value 255 gives "1000000ff", then
		// "000000ff"; a negative int such as -1 gives "ffffffff".
		return Long.toHexString(0x100000000L | (((long)value) & 0xffffffffL)).substring(1);
	}



	// --- comparisons ---

	public boolean isGreaterThan(UnsignedInt other) {
		// The comparison is on the signed int, so stored values at or above 2^31 order below small
		// ones.
		return (this.value > other.value);
	}



	// --- number ---

	@Override
	public byte byteValue() {
		return (byte)value;
	}

	@Override
	public short shortValue() {
		return (short)value;
	}

	@Override
	public int intValue() {
		return value;
	}

	@Override
	public long longValue() {
		// Widening keeps the sign, so a value stored as negative comes back as a negative long
		// rather than its unsigned magnitude.
		return value;
	}

	@Override
	public float floatValue() {
		return value;
	}

	@Override
	public double doubleValue() {
		return value;
	}



	// --- comparable ---

	@Override
	public final int compareTo(Object obj) {
		// A null or non-UnsignedInt argument gives -1.
		int result = -1;
		if ( (obj != null) && (obj instanceof UnsignedInt) ) {
			UnsignedInt other = (UnsignedInt)obj;

			if (this.isGreaterThan(other)) {
				result = 1;
			} else if (other.isGreaterThan(this)) {
				result = -1;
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
		return value;
	}

	@Override
	public boolean equals(Object obj) {
		boolean result = false;
		if (obj == this) {
			result = true;
		} else if (obj == null) {
			return false;
		} else if (obj instanceof UnsignedInt) {
			UnsignedInt other = (UnsignedInt)obj;

			if (value == other.value) {
				result = true;
			}
		}
		return result;
	}

	@Override
	public String toString() {
		return toHex();
	}



	// --- fields ---

	// the value
	int value;

}
