/*
 * Reads values back from a ListSink's item list in stored order. One index moves forward by
 * exactly one item on every read and skip, whatever the item's type.
 */
package com.elvovex.lib.codec.stream;

import java.util.List;

/**
 * A list-based value reader that reads the values in the order they are stored in the list.
 * 
 * @see ListSink
 */
public final class ListValueReader implements ValueReader {
	
	private ListSink values;
	/**
	 * Position of the next item to read; starts at 0.
	 */
	private int index;
	
	public ListValueReader(ListSink values) {
		this.values = values;
		this.index = 0;
	}

	private List asList() {
		return values.getItems();
	}
	
	@Override
	public boolean readBoolean() {
		// Casts to the expected boxed type, so reading out of order throws ClassCastException, and
		// a null item throws NullPointerException on unboxing.
		return ((Boolean)asList().get(index++)).booleanValue();
	}

	@Override
	public void skipBoolean() {
		// Skips never look at the item, so a skip of the wrong type passes silently and shifts
		// every later read.
		index++;
	}

	@Override
	public byte readByte() {
		return ((Byte)asList().get(index++)).byteValue();
	}

	@Override
	public void skipByte() {
		index++;
	}

	@Override
	public char readChar() {
		return ((Character)asList().get(index++)).charValue();
	}

	@Override
	public void skipChar() {
		index++;
	}

	@Override
	public short readShort() {
		return ((Short)asList().get(index++)).shortValue();
	}

	@Override
	public void skipShort() {
		index++;
	}

	@Override
	public int readInt() {
		return ((Integer)asList().get(index++)).intValue();
	}

	@Override
	public void skipInt() {
		index++;
	}

	@Override
	public long readLong() {
		return ((Long)asList().get(index++)).longValue();
	}

	@Override
	public void skipLong() {
		index++;
	}

	@Override
	public float readFloat() {
		return ((Float)asList().get(index++)).floatValue();
	}

	@Override
	public void skipFloat() {
		index++;
	}

	@Override
	public void skipDouble() {
		index++;
	}

	@Override
	public String readString() {
		return (String)asList().get(index++);
	}

	@Override
	public void skipString() {
		index++;
	}

	@Override
	public byte[] readBytes() {
		return (byte[])asList().get(index++);
	}

	@Override
	public void skipBytes() {
		index++;
	}

	@Override
	public void seekEnd() {
		// Puts the index at the list size, after which any further read throws
		// IndexOutOfBoundsException.
		index = asList().size();
	}

}
