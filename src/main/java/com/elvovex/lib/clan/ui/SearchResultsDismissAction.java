/*
 * Reloads the search-results dialog when the profile that was opened from it reports done.
 */
package com.elvovex.lib.clan.ui;

class SearchResultsDismissAction implements DoneListener {
	
	final SearchResultsAction action;
	
	SearchResultsDismissAction(SearchResultsAction action) {
		this.action = action;
	}
	
	@Override
	public void onDone() {
		// reload the search dialog...
		action.dialog.reload();
	}
}
