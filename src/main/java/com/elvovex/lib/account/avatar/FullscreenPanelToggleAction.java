/*
 * Switches the display between fullscreen and windowed mode whenever the toggle button changes,
 * following the selected state of item.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.capture.DisplayMode;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;

class FullscreenPanelToggleAction extends ToggleButtonAdapter  {
	
	final FullscreenPanel tray;
	final ToggleButton3 item;
	
	FullscreenPanelToggleAction(FullscreenPanel tray, ToggleButton3 item) {
		this.tray = tray;
		this.item = item;
	}
	
	@Override
	public void onToggle() {
		try {
			if (item.isSelected()) {
				// Looks up a display mode that matches the resolution in the panel's settings; if
				// none matches, the desktop mode is used instead.
				DisplayMode mode = Services.getSettings().getDisplay().findMode(tray.settings.getResolution());
				if (mode == null){
					mode = Services.getSettings().getDisplay().getDesktopMode();
				}
				Services.getSettings().getDisplay().setFullscreen(mode);
				
			} else {
				Services.getSettings().getDisplay().setWindowed();
			}
		} catch (TaskException e) {
			Ui.showError(e);	
		}
	}

}
