/*
 * Context-menu listener that puts the bitmap of the presenter's current picture on the screen
 * clipboard when the menu's first row is chosen.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.ui.select.EmptyAction;

class ClipboardCopyListener extends EmptyAction {

	final CopyableSelectionPresenter owner;

	ClipboardCopyListener(CopyableSelectionPresenter owner) {
		this.owner = owner;
	}

	@Override
	public void onSelect(int row) {
		Pict item = this.owner.currentItem;
		// Row 0 is the menu's only entry, the copy item added by the presenter.
		if (row == 0) {
			Services.getScreen().getClipboard().setContents(item.getBitmap());
		}
	}
	
}
