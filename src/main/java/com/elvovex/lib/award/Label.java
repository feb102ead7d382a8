/*
 * Wraps a text as a sized value. getId and getText both return that same value, and the shared
 * serializer stores it as a string.
 */
package com.elvovex.lib.award;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.node.link.SizedImpl;

/**
 * A label given by its text.
 * 
 */
public final class Label extends SizedImpl {

	public static final ObjectSerializer serializer = new LabelSerializer();

	public Label(String label) {
		super(label);
	}

	public Comparable getId() {
		return getValue();
	}

	public Comparable getText() {
		return getValue();
	}

}
