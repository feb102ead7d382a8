/*
 * A toggle listener that shows or hides a panel to match the state of the source toggle.
 */
package com.elrefen.app.newgame;

import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.Visibility;

class VisibilityUpdater extends ToggleButtonAdapter {
	
	/** Create an updater.
	 * 
	 */
	VisibilityUpdater(GameSetupPanel owner, WeightedLinearLayout panel, ToggleButton3 source) {
		this.owner = owner;
		this.panel = panel;
		this.source = source;
	}
	
	final GameSetupPanel owner;
	final WeightedLinearLayout panel;
	final ToggleButton3 source;
	
	// ---
	
	@Override
	public void onToggle() {
		// The panel is made visible while the source toggle is selected, and set to INVISIBLE_GONE
		// otherwise.
		panel.setVisibility(source.isSelected() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
	}

}
