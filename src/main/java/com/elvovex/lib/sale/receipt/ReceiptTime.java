/*
 * Single-constant timing mode, serialized by ordinal.
 */
package com.elvovex.lib.sale.receipt;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * The time mode.
 */
public enum ReceiptTime {

	TIME;
	
	/**
	 * The serializer.
	 */
	public static final ObjectSerializer serializer = new ReceiptTimeSerializer();

	/**
	 * Cached so getValues skips the copy that values() makes; callers share this array and must
	 * not change it.
	 */
	private final static ReceiptTime[] VALUES = values();
	
	public static ReceiptTime[] getValues() {
		return VALUES;
	}
}
