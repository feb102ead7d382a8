/*
 * Enables the Modify button of the diplomacy dialog while a row of its province list is selected,
 * and disables it when the reported selection state is false.
 */
package com.elrefen.app.editor;

import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.editor.field.ValueListener;

/**
 * List listener for the selection of players.
 */
class DiplomacyCheckListener implements ValueListener {
	
	final DiplomacyDialog diplomacy;
	
	DiplomacyCheckListener(DiplomacyDialog diplomacy) {
		this.diplomacy = diplomacy;
	}
	
	@Override
	public void changed(int selected, boolean state) {
		// allow modify...
		diplomacy.modifyButton.setState(state?ButtonState.ENABLED:ButtonState.DISABLED);
	}
	
}
