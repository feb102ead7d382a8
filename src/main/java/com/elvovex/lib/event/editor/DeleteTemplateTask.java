/*
 * Completion callback for a confirmed template delete: success closes the progress field, reports
 * the deletion through the editor's listener and closes the dialog, while failure only closes
 * progress and shows the error.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.match.pool.Player;

class DeleteTemplateTask extends ThreadedListener {

	final TemplateDeleteConfirmListener handler;
	final TextField progress;
	final Player template;
	
	DeleteTemplateTask(TemplateDeleteConfirmListener handler, TextField progress, Player template) {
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
		// Reaches the template editor through the confirm listener's own button handler, two hops
		// up.
		handler.handler.editor.listener.onDelete(template);
		handler.handler.editor.dialog.close();
	}

	@Override
	public void doError(TaskException exception) {
		progress.close();
		Ui.showError(exception);
	}

}
