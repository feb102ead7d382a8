/*
 * Callback interface with a single no-argument click method.
 */
package com.elvovex.lib.event.editor;

public interface ClickListener {
	
	public void onClick();
}
