/*
 * Two editing modes: plain editing, and editing with inspection.
 */
package com.elrefen.app.callback;

public enum EditMode {

	EDIT,
	EDIT_INSPECT;

	private static final EditMode[] VALUES = EditMode.values();
	
}
