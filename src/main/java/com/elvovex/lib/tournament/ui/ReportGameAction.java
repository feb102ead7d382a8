/*
 * Opens the report window when the panel's button is clicked, using the current Components and the
 * session the panel received through setIcons.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ReportGameAction extends ButtonAdapter2 {
	
	final ReportGamePanel panel;
	
	ReportGameAction(ReportGamePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick() {
		Components components = SettingsHolder.getCurrent();
		ReportWindowController.sendReport(components, panel.icons);
	}
	
}
