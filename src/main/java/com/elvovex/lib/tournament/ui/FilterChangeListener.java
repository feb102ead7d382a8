package com.elvovex.lib.tournament.ui;

/**
 * Refilters the list when its dropdown changes.
 */
class FilterChangeListener implements com.elvovex.lib.text.editor.field.DropDownListener {
	
	FilterChangeListener(GameListView2 gameListView2) {
		owner = gameListView2;
	}

	final GameListView2 owner;

	@Override
	public void onChanged() {
		owner.applyFilters();
	}
}
