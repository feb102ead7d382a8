/*
 * Refresh handler for one row of the reboot panel. It opens the ban editor for the row's selected
 * filter, using the panel's connection, and a RebootListener sends the results back to this row.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.view.layout.WeightedLinearLayout;

class RebootRunner implements Refreshable {
	final RebootPanel rebootPage;
	final ListPanel dialog;
	final WeightedLinearLayout container;
	RebootRunner(final RebootPanel rebootPage, ListPanel page, final WeightedLinearLayout container) {
		this.rebootPage = rebootPage;
		this.dialog = page;
		this.container = container;
	}

	
	@Override
	public void refresh() {
		BanEditorDialogLauncher.showWith(new RebootListener(this), rebootPage.connection, this.dialog.getSelected());
	}
}
