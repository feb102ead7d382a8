/*
 * Handles the choice made in the disjoin confirmation dialog.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.ui.select.SelectGroupListener;

class DisjoinDialogListener implements SelectGroupListener {

	final DisjoinConfirmStep step;
	final SelectGroup dialog;
	
	DisjoinDialogListener(DisjoinConfirmStep step, SelectGroup dialog) {
		this.step = step;
		this.dialog = dialog;
	}

	@Override
	public void onSelect(int pos) {
		// Index 0 is Disjoin, which is enabled only once the checkbox is ticked; any other index,
		// such as Cancel at 1, just closes the dialog.
		if (pos == 0) {
    	// run disjoin sequence
    	step.action.runDisjoinSequence();
		}
		// Closes the dialog for every choice, after the sequence has started when Disjoin was
		// picked.
		dialog.close();
	}

	@Override
	public void update() {
	}
	
}
