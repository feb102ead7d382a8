/*
 * No-argument hook that TeamEditorApply runs after team changes are applied.
 */
package com.elrefen.app.modifiers;

public interface Callback {
	public void run();
	
}
