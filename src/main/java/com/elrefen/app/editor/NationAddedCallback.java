/*
 * Callback with a single no-argument method, execute, that returns nothing.
 */
package com.elrefen.app.editor;

public interface NationAddedCallback {
	void execute();
}
