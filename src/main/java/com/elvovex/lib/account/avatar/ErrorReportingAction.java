package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;
import com.elvovex.lib.boot.plaf.impl.crashreport.CrashReport;

/**
 * Turns the crash reporter on or off; not stored, so it lasts until the game is rebooted.
 */
class ErrorReportingAction extends ToggleButtonAdapter {

	final SettingsPanel panel;
	final ToggleButton3 option;

	ErrorReportingAction(SettingsPanel panel, ToggleButton3 option) {
		this.panel = panel;
		this.option = option;
	}

	@Override
	public void onToggle() {
		CrashReport.setEnabled(option.isSelected());
	}

}
