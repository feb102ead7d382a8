package com.elvovex.lib.suid;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * A Node ID is a 3-byte (24-bit) reference.
 */
public final class NodeId extends Number implements Comparable {

	public final static ObjectSerializer serializer = new NodeIdSerializer();

	/**
	 * The zero node ID.
	 */
	public final static NodeId ZERO = new NodeId(0);



	// --- factory ---

	/**
	 * The 24-bit unsigned ID (ranging from 0x00000000 to 0x00ffffff).
	 */
	public NodeId(int value) {
		// only 24 bit available
		if ( (value & 0xff000000) != 0 ) {
			throw new RuntimeException("NUID is larger than 24 bits.");
		}

		this.value = value;
	}



	// --- getters ---

	public int getValue() {
		return value;
	}

	/**
	 * Gets a hex encoded string representation of the value.
	 */
	public String toHex() {
		// Values up to 0xffff print as 4 hex digits; larger values print all their hex digits,
		// e.g. 0x12345 prints "12345".
		if (value > 0xffff) {
			return Integer.toHexString(value);
		}
		return Long.toHexString(0x10000L | (((long)value) & 0xffffL)).substring(1);
	}



	// --- comparisons ---

	public boolean isGreaterThan(NodeId other) {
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
		// A null or non-NodeId argument gives -1.
		int result = -1;

		if ( (obj != null) && (obj instanceof NodeId) ) {
			NodeId other = (NodeId)obj;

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

		if ( (obj != null) && (obj instanceof NodeId) ) {
			NodeId other = (NodeId)obj;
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



	// --- fields ---

	// the value
	int value;

}
