/*
 * Forwards a list selection to the research dialog. It registers a tutorial event and then calls
 * showTech, which also accepts null to clear the details.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.tutorial.Tutorials;

class ResearchSelectionListener implements ProductSelectListener {
	
	final ResearchDialog dialog;
	
	ResearchSelectionListener(ResearchDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onProductSelected(Invention invention) {
		
		// tutorial register that selection was done
		Tutorials.register(ActionIcon.RESEARCH_SELECT);
		
		// pass on tech
		dialog.showTech(invention);
	}
}
