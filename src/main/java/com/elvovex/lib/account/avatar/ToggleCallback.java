/*
 * Receives the outcome of starting or stopping the network service for a NotificationToggle. On
 * completion it removes the progress label and, if a start was requested, may show a tray icon
 * notice; on failure it flips the toggle back, removes the label and shows the error.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.Platform;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.text.editor.field.TextField;

class ToggleCallback implements Listener {

	final NotificationToggle owner;
	final TextField label;
	/**
	 * True when the request was a start; fixed when the callback is created.
	 */
	final boolean wasLaunched;
	
	ToggleCallback(NotificationToggle owner, TextField label, boolean wasLaunched) {
		this.owner = owner;
		this.label = label;
		this.wasLaunched = wasLaunched;
	}

	/**
	 * Progress is ignored; the label stays until done or error.
	 */
	@Override
	public void onProgress(float fraction) {
		// nothing to update
	}

	@Override
	public void onDone() {
		// remove label
		label.remove();
		
		if (wasLaunched) {
			// The Steam warning takes precedence: on a Steam store it is shown whatever the
			// platform, and the Windows success message appears only for other stores. Other
			// platforms get no dialog.
			if (Services.getScreen().getConfig().getStore() == Store.STEAM) {
				Ui.showDialog(
						MessageType.WARNING,
						Messages.translate("IMPORTANTTrayIcon[i18n]: IMPORTANT: Tray Icon"), //i18n
						Messages.translate("IMPORTANTTrayIconSteamETC[i18n]: A system tray icon has been added! It is possible that Steam will give you an error:{WRAP}  \"Failed to start game (app already running).\".{WRAP}{WRAP}{LINE}Solution{/LINE}: double-click the tray icon to start the game!")); //i18n
			} else if (Services.getScreen().getPlatform() == Platform.DESKTOP_WINDOWS) {
				Ui.showDialog(MessageType.SUCCESS,
					Messages.translate("TrayIcon[i18n]: Tray Icon"), //i18n
					Messages.translate("TrayIconInfoETC[i18n]: A system tray icon has been added. You can now also double-click the tray icon to start the game!")); //i18n
			}
		}
	}

	@Override
	public void onError(TaskException cause) {
		// restore UI situation
		owner.toggle.setSelected(!owner.toggle.isSelected());
		label.remove();
		
		// show reason for failure
		Ui.showError(cause);		
	}

}
