/*
 * Receives the outcome of creating a news entry. On success it closes the progress field, restores
 * the form's buttons, shows a status message and notifies the form's change listener. On error it
 * closes the progress field and shows the error.
 */
package com.elvovex.lib.news.ui;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.news.NewsBoard;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.Ui;

class NewsCreateCallback extends ThreadedCallback {

	final NewsFormSubmitListener parent;
	final TextField progress;
	
	NewsCreateCallback(NewsFormSubmitListener parent, TextField progress) {
		this.parent = parent;
		this.progress = progress;
	}
	
	@Override
	public void doSuccess(Object result) {
		// This assumes the created result is a NewsBoard. A result of any other type fails the
		// cast.
		onSuccess((NewsBoard)result);
	}

	@Override
	public void doProgress(float completion) {
		// nothing to do
	}

	public void onSuccess(NewsBoard result) {
		// close progress mode
		progress.close();

		// show button selection again
		parent.form.buttons.refresh();

		// show status message
		parent.form.context.getUndoManager().getStatusBar().showMessage(
				Messages.translate("NewsCreated[i18n]: News Created")
				);

		// The listener is called last because NewsDialogListener closes the form. On the error
		// path it is not called, so the form stays open.
		parent.form.callback.onChange();
	}

	@Override
	public void doError(TaskException exception) {
		// close progress mode
		progress.close();

		// show error
		Ui.showError(exception);
	}
	
}
