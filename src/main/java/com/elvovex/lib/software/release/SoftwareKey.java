/*
 * Identifies a software by a string value; equality and hashing use only that value, and the
 * shared codec serializes it.
 */
package com.elvovex.lib.software.release;

import com.elvovex.lib.a.task.ObjectSerializer;

public class SoftwareKey {

	public final static ObjectSerializer codec = new SoftwareKeyCodec();

	String value;

	/**
	 * Lets the codec create an empty key and then set value directly.
	 */
	SoftwareKey() { }

	public SoftwareKey(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public boolean equals(Object ref) {
		return ref != null && ref instanceof SoftwareKey ?
				this.value.equals(((SoftwareKey) ref).value) : false;
	}

}
