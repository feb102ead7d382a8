package com.elvovex.lib.tournament.ui;

/**
 * Refilters the list when its dropdown changes.
 */
class RefreshAction implements com.elvovex.lib.text.editor.field.DropDownListener {
	
	RefreshAction(GameListView2 gameListView3) {
		owner = gameListView3;
	}

	final GameListView2 owner;

	@Override
	public void onChanged() {
		owner.applyFilters();
	}
}
