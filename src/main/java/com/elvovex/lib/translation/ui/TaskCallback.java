/*
 * Callback interface whose single call method takes no arguments and returns nothing.
 */
package com.elvovex.lib.translation.ui;

public interface TaskCallback {

	public void call();
	
}
