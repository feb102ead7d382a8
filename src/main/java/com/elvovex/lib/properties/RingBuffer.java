package com.elvovex.lib.properties;

/**
 * A fixed-capacity queue of objects, read from the oldest (index 0) to the newest. Adding to a
 * full buffer fails; make room with removeOldest first.
 */
public class RingBuffer {

	private final Object[] items;
	private int start;
	private int size;

	public RingBuffer(int capacity) {
		this.items = new Object[capacity];
	}

	public int size() {
		return size;
	}

	public Object get(int index) {
		if ((index < 0) || (index >= size)) {
			throw new IndexOutOfBoundsException("Index " + index + " of " + size + ".");
		}
		return items[(start + index) % items.length];
	}

	public void add(Object item) {
		if (size == items.length) {
			throw new IllegalStateException("Ring buffer is full.");
		}
		items[(start + size) % items.length] = item;
		size++;
	}

	/**
	 * Removes and returns the oldest item, or null if there is none.
	 */
	public Object removeOldest() {
		if (size == 0) {
			return null;
		}
		Object item = items[start];
		items[start] = null;
		start = (start + 1) % items.length;
		size--;
		return item;
	}

}
