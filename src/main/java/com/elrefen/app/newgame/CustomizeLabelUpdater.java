/*
 * A done callback that refreshes the customize button's label with the current count of active
 * nations that have settlements.
 */
package com.elrefen.app.newgame;

import com.elrefen.app.modifiers.DoneCallback;
import com.elvovex.lib.text.Messages;

class CustomizeLabelUpdater implements DoneCallback {
	
	/** Create this updater callback.
	 * 
	 * @param parent
	 */
	CustomizeLabelUpdater(CustomizeButtonTask parent) {
		this.parent = parent;
	}
	
	final CustomizeButtonTask parent;
	
	// ---
	
	@Override
	public void onDone() {
		// For example, with the translation "Customize" and three such nations, the label reads "
		// Customize... (3)".
		parent.button.setLabel("  " + Messages.translate("Customize[i18n]: Customize") + "... (" + parent.nationSetup.countActiveWithSettlements() + ")");
	}
	
}
