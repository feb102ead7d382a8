/*
 * Completion handler for a settings update. On success it closes the progress field, shows a
 * notification and calls the editor's refresh listener. It then disables Update until the next
 * change and closes the dialog. On error it closes the progress field and shows the error, leaving
 * the dialog open with Update still enabled.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class UpdateTask extends ThreadedListener {

	final UpdateButtonListener buttonListener;
	final TextField progress;
	
	UpdateTask(UpdateButtonListener buttonListener, TextField progress) {
		this.buttonListener = buttonListener;
		this.progress = progress;
	}
	
	@Override
	public void doProgress(float percent) {
		// ignore...
	}
	
	@Override
	public void doDone() {
		// close progress and notify...
		progress.close();
		// The editor's listener is called next without a null check, so setListener must have been
		// called before the update finishes.
		buttonListener.editor.user.getDisplay().getNotifications().show(Messages.translate("SettingsUpdated[i18n]: Settings Updated"));
		
		// refresh and let the listener know...
		buttonListener.editor.listener.onRefresh();
		
		// disable the update button
		buttonListener.editor.updateDialog.setItemState(0, ButtonState.DISABLED);

		// close the dialog...
		buttonListener.editor.updateDialog.close();
	}
	
	@Override
	public void doError(TaskException e) {
		progress.close();
		Ui.showError(e);
	}
	
}
