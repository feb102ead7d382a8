package com.elvovex.lib.tournament.ui;

/**
 * Pushes the password dropdown choice to the board along with the fixed flag, then refilters.
 */
class SetFlagTask implements com.elvovex.lib.text.editor.field.DropDownListener {
	
	SetFlagTask(GamesListPanel gamesListPanel, com.elvovex.lib.b.b.b.login.GameBoard callback, boolean flag) {
		owner = gamesListPanel;
		this.callback = callback;
		this.flag = flag;
	}

	final GamesListPanel owner;
	final com.elvovex.lib.b.b.b.login.GameBoard callback;
	final boolean flag;

	@Override
	public void onChanged() {
		// Index 0 means off and any later entry means on.
		callback.setFlags(flag, owner.passwordDropdown.getSelectedIndex()>=1);
		owner.applyFilters();
	}
}
