/*
 * Copies the clan drop-down's selected index into the board's highlight setting under the stored
 * slow flag, then reapplies the panel filters.
 */
package com.elvovex.lib.tournament.ui;

class SetCountTask implements com.elvovex.lib.text.editor.field.DropDownListener {
	
	SetCountTask(GamesListPanel gamesListPanel, com.elvovex.lib.b.b.b.login.GameBoard board, boolean slow) {
		owner = gamesListPanel;
		this.board = board;
		this.slow = slow;
	}

	final GamesListPanel owner;
	final com.elvovex.lib.b.b.b.login.GameBoard board;
	final boolean slow;

	@Override
	public void onChanged() {
		board.setHighlightAt(slow, owner.clanDropdown.getSelectedIndex());
		owner.applyFilters();
	}
	
}
