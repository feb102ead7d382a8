/*
 * Callback that SearchResultsView's close button calls after hiding the popup.
 */
package com.elvovex.lib.b.c.e.a.item;

public interface ResultsListener {

	void onAction();
	
}
