package com.elvovex.lib.boot.app.animation.ipaddress;

/**
 * If an object has a String label.
 */
public interface Labeled {

	/**
	 * Object that exposes a label string.
	 */
	String getLabel();

}
