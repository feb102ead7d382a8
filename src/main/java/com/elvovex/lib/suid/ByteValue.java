package com.elvovex.lib.suid;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Holds a single Byte value. Always use the cached ByteValue.of(byte) factory method. Caches all 256 byte values.
 */
public final class ByteValue extends Number implements Comparable {

	public static final ObjectSerializer serializer = new ByteValueSerializer();

	// we're caching all byte values:
	private static final ByteValue[] cache = new ByteValue[256]; // 0-255
	static {
		// Index i is stored as (byte)i, so indexes 128..255 hold the negative bytes -128..-1.
		for (int i=0; i<cache.length; i++) {
			cache[i] = new ByteValue();
			cache[i].value = (byte)i;
		}
	}

	/**
	 * 0 is also the default value.
	 */
	public final static ByteValue ZERO = ByteValue.ofIndex(0);



	// --- factory ---

	/**
	 * Constructor. Note: To instantiate a new ByteValue use the of(byte) method to take advantage of the ByteValue cache.
	 */
	private ByteValue() {
	}

	/**
	 * Benefits from internal cache.
	 */
	public static ByteValue of(byte value) {
		// Masking with 0xff maps a signed byte onto the cache index 0..255, e.g. -1 maps to 255.
		return ofIndex(value & 0xff);
	}

	/**
	 * Benefits from internal cache.
	 * @param index the index of the byte (unsigned) value.
	 */
	public static ByteValue ofIndex(int index) {
		// return the cached reference
		return cache[index];
	}



	// --- getter ---

	public byte getValue() {
		return value;
	}

	/**
	 * Gets a hex encoded string representation of the value.
	 */
	public String toHex() {
		// The value is masked with 0xff, so every byte prints as two digits, e.g. -1 gives "ff",
		// while 10 gives "0a".
		return Long.toHexString(0x100L | (((long)value) & 0xffL)).substring(1);
	}



	// --- fields ---

	/**
	 * The value.
	 */
	byte value;



	// --- comparisons ---

	public boolean isGreaterThan(ByteValue other) {
		// Ordering uses the signed byte, so index 255 (byte -1) sorts below index 0.
		return (this.value > other.value);
	}



	// --- number ---

	@Override
	public byte byteValue() {
		return value;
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
		// A null or non-ByteValue argument gives -1.
		int result = -1;

		if ( (obj != null) && (obj instanceof ByteValue) ) {
			ByteValue other = (ByteValue)obj;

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

		if ( (obj != null) && (obj instanceof ByteValue) ) {
			ByteValue other = (ByteValue)obj;
			if (this.value == other.value) {
				result = true;
			}
		}

		return result;
	}

	@Override
	public String toString() {
		return toHex();
	}



}
