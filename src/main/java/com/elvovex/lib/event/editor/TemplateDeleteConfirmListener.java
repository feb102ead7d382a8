/*
 * Confirmation callback for deleting a template: choosing Delete (button 0) reads the current
 * event and asks the pool to delete its state. DeleteTemplateTask then closes progress and reports
 * the outcome.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.common.ui.Callback;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.match.pool.Player;

class TemplateDeleteConfirmListener implements Callback {

	final TemplateButtonListener handler;
	
	TemplateDeleteConfirmListener(TemplateButtonListener handler) {
		this.handler = handler;
	}
	
	@Override
	public void onSelect(int buttonIndex) {
		// did we click yes?
		if (buttonIndex == 0) {
			try {
				// If this throws, the error is shown and no progress field or delete request is
				// created.
				final Player event = handler.editor.editor.getEvent();
				TextField progress = TextField.create(Messages.translate("deleting[i18n]: deleting") + "...");
				DeleteTemplateTask task = 
					new DeleteTemplateTask(this, progress, event);
				
				handler.editor.game.delete(task, event.getState());
			} catch (TaskException e) {
				Ui.showError(e);
			}
		}
	}
	
	@Override
	public void onCancel() {
	}

}
