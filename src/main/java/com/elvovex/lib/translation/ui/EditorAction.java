/*
 * Callback type with one no-argument method, perform, that returns nothing.
 */
package com.elvovex.lib.translation.ui;

public interface EditorAction {

	public void perform();
	
}
