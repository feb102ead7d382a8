/*
 * Callback with a single onAction method that takes no arguments.
 */
package com.elvovex.lib.b.c.e.a.item;

public interface ResultAction {

	void onAction();
	
}
