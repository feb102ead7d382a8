/*
 * Callback that PageDetailView runs, through ToolbarClickListener, when its close button is
 * clicked.
 */
package com.elvovex.lib.b.c.e.a.item;

public interface PageListener {

	void onAction();
	
}
