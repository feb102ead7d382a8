package com.elvovex.lib.translation.ui;

class LegacyInstructionsCloseListener implements Refreshable {

	final LegacyInstructionsWindow owner;
	
	LegacyInstructionsCloseListener(LegacyInstructionsWindow owner) {
		this.owner = owner;
	}
	
	@Override
	public void refresh() {
		// forward to the action if one is set
		if (owner.body != null) {
			// Runs the action only when body is set.
			owner.body.perform();
		}
	}
	
}
