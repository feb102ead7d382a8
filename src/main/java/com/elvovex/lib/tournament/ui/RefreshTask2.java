package com.elvovex.lib.tournament.ui;

/**
 * Refilters the list when its dropdown changes.
 */
class RefreshTask2 implements com.elvovex.lib.text.editor.field.DropDownListener {
	
	RefreshTask2(GameListView2 gameListView2) {
		owner = gameListView2;
	}

	final GameListView2 owner;

	@Override
	public void onChanged() {
		owner.applyFilters();
	}
}
