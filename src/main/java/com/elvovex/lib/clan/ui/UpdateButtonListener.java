/*
 * Handles the settings dialog buttons. Index 0 reads the edited profile and sends it as a settings
 * update, and UpdateTask later closes the progress field and the dialog. Index 1 closes the
 * dialog, and other indexes are ignored.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.SelectGroupListener;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.account.access.AccountDetails;

class UpdateButtonListener implements SelectGroupListener {
			
	final SettingsEditor editor;
			
	UpdateButtonListener(SettingsEditor editor) {
		this.editor = editor;
	}
	
	@Override
	public void onSelect(int index) {
		if (index == 0) {
			// "update" button
			try {
				// prepare profile update
				AccountDetails profile = editor.panel.getProfile(); 
			
				// update...
				TextField progress = TextField.create(Messages.translate("updatingDOT[i18n]: updating..."));
				editor.user.getConnection().getMainView().updateSettings(new UpdateTask(this, progress), profile);
			} catch (TaskException e) {
				Ui.showError(e);
			}
		} else if (index == 1) {
			// "cancel" button
			editor.updateDialog.close();
		}
	}
	
	@Override
	public void update() {
	}
	
}
