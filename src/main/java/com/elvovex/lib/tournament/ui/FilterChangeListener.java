package com.elvovex.lib.tournament.ui;

/**
 * Refilters the list when its dropdown changes.
 */
class FilterChangeListener implements com.elvovex.lib.text.editor.field.DropDownListener {
	
	FilterChangeListener(GamesListPanel gamesListPanel) {
		owner = gamesListPanel;
	}

	final GamesListPanel owner;

	@Override
	public void onChanged() {
		owner.applyFilters();
	}
}
