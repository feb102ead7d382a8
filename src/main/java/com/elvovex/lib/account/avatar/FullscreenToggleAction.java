/*
 * Switches full screen on or off when the toggle changes, using the mode chosen in the drop-down.
 * The mode list is shown only while full screen is off.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.capture.Display;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;
import com.elvovex.lib.core.gui.element.type.Visibility;

class FullscreenToggleAction extends ToggleButtonAdapter {
	
	final ToggleButton3 toggle;
	final Display soundOptions;
	final DropDownList menu;
	
	final SoundSettingsPanel owner;
	
	FullscreenToggleAction(SoundSettingsPanel soundSettingsPanel, ToggleButton3 fullscreenToggle, Display soundOptions, DropDownList menu) {
		this.owner = soundSettingsPanel;
		this.toggle = fullscreenToggle;
		this.soundOptions = soundOptions;
		this.menu = menu;
	}

	@Override
	public void onToggle() {
		// Both display calls can throw TaskException. The error is shown to the user instead of
		// being passed up. Because the failing call comes first, the menu's visibility then stays
		// as it was.
		try {
			if (toggle.isSelected()) {
				// switch to the selected mode and hide the mode list
				Services.getSettings().getDisplay().setMode(soundOptions.getModeAt(menu.getSelectedIndex()));
				menu.setVisibility(Visibility.INVISIBLE);
			} else {
				// Leaving full screen makes the list visible again, so a mode can be picked before
				// the next switch.
				Services.getSettings().getDisplay().exitFullScreen();
				menu.setVisibility(Visibility.VISIBLE);
			}
		} catch (TaskException e) {
			Ui.showError(e);
		}		
	}

}
