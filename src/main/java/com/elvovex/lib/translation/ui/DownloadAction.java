/*
 * Download button handler for the admin panel. On click it opens a file selector that starts at
 * the board's last folder, with item selection off and OK always enabled. The chosen destination
 * goes to a DownloadSelectionListener.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.ui.widget2.FileSelectorBase;
import com.elvovex.lib.ui.widget2.FileSelectorField;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class DownloadAction extends ButtonAdapter2 {

	// owner
	final TranslationAdminPanel owner;
	
	DownloadAction(TranslationAdminPanel owner) {
		super();
		
		this.owner = owner;
	}
	
	@Override
	public void onClick() {
		// ask the user for the destination...
		FileSelectorField selector = new FileSelectorField((FileSelectorBase)owner.create(FileSelectorBase.factory), owner.locale.getBoard().getLastFolder());
		selector.setSelectable(false);
		selector.setOkEnabled(true);
		selector.setSelectionHandler(new DownloadSelectionListener(this));
		selector.show();
	}
	
}
