/*
 * Handles the copy menu built by ResultsBuilder by copying the label that the last popped-up
 * header link wrote into the shared one-slot array.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.ui.select.EmptyAction;

class ClipboardAction extends EmptyAction {

	final ResultsBuilder builder;
	final String[] selected;
	
	ClipboardAction(ResultsBuilder builder, String[] selected) {
		this.builder = builder;
		this.selected = selected;
	}

	@Override
	public void onSelect(int pos) {
		String s = selected[0];
		// Position 0 is the single Copy to Clipboard item that ResultsBuilder adds to this menu.
		if (pos == 0) {
			 Services.getScreen().getClipboard().setText(s);
		}
	}
	
}
