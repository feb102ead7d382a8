/*
 * Stores the password drop-down as a board flag under the stored slow flag and reapplies filters;
 * index 0 or -1 gives false, and any index from 1 up gives true.
 */
package com.elvovex.lib.tournament.ui;

class SetFlagTask implements com.elvovex.lib.text.editor.field.DropDownListener {
	
	SetFlagTask(GamesListPanel gamesListPanel, com.elvovex.lib.b.b.b.login.GameBoard board, boolean slow) {
		owner = gamesListPanel;
		this.board = board;
		this.slow = slow;
	}

	final GamesListPanel owner;
	final com.elvovex.lib.b.b.b.login.GameBoard board;
	final boolean slow;

	@Override
	public void onChanged() {
		board.setFlags(slow, owner.passwordDropdown.getSelectedIndex()>=1);
		owner.applyFilters();
	}
}
