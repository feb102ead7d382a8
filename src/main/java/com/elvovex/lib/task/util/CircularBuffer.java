package com.elvovex.lib.task.util;

/**
 * A fixed-capacity queue of objects, read from the oldest (first) to the newest. Adding to a full
 * buffer drops the oldest item.
 */
public class CircularBuffer {

	private final Object[] items;
	private int start;
	private int size;

	public CircularBuffer(int capacity) {
		this.items = new Object[capacity];
	}

	public int size() {
		return size;
	}

	/**
	 * Adds the item as the newest; when full, the oldest item is dropped to make room.
	 */
	public void add(Object item) {
		if (size == items.length) {
			removeFirst();
		}
		items[(start + size) % items.length] = item;
		size++;
	}

	/**
	 * The oldest item, or null if there is none.
	 */
	public Object getFirst() {
		return (size > 0) ? items[start] : null;
	}

	/**
	 * Removes the oldest item, if any.
	 */
	public void removeFirst() {
		if (size > 0) {
			items[start] = null;
			start = (start + 1) % items.length;
			size--;
		}
	}

}
