/*
 * Button handler that registers the build-open tutorial event, sets the current settlement as the
 * build panel's selected city, then shows that panel.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;

class BuildPanelOpener extends ButtonAdapter2 {
	
	final SettlementPanel panel;
	
	BuildPanelOpener(SettlementPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onClick() {
		Tutorials.register(ActionIcon.BUILD_OPEN);
		panel.buildPanel.setSelectedCity(panel.settlement);
        panel.showPanel(panel.buildPanel);
	}
}
