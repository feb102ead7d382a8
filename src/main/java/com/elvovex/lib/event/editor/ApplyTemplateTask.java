/*
 * Completion callback for the Apply action of the template editor: success closes the progress
 * field, tells the editor's listener the template was applied, and closes the dialog.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.match.pool.Player;

class ApplyTemplateTask extends ThreadedListener {
	
	final TemplateButtonListener handler;
	final TextField progress;
	final Player template;
	
	ApplyTemplateTask(TemplateButtonListener handler, TextField progress, Player template) {
		this.handler = handler;
		this.progress = progress;
		this.template = template;
	}

	@Override
	public void doProgress(float progress) {
	}

	@Override
	public void doDone() {
		progress.close();
		handler.editor.listener.onApply(template);
		handler.editor.dialog.close();
	}

	@Override
	public void doError(TaskException exception) {
		progress.close();
		Ui.showError(exception);
		// Apply (index 0) was disabled when the task started, so re-enabling it lets the user
		// retry after the error.
		handler.editor.dialog.setItemState(0, ButtonState.ENABLED_HIGHLIGHTED);
	}
}
