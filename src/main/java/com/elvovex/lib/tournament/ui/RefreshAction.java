package com.elvovex.lib.tournament.ui;

/**
 * Refilters the list when its dropdown changes.
 */
class RefreshAction implements com.elvovex.lib.text.editor.field.DropDownListener {
	
	RefreshAction(GamesListPanel gameListView3) {
		owner = gameListView3;
	}

	final GamesListPanel owner;

	@Override
	public void onChanged() {
		owner.applyFilters();
	}
}
