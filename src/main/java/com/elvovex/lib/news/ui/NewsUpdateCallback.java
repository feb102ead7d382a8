/*
 * Finishes an entry update. On completion it closes the progress field, restores the buttons,
 * shows the updated message and calls the form's change listener, which closes the form when it
 * sits in a NewsDialog. On error it closes the progress field and shows the error without calling
 * the listener.
 */
package com.elvovex.lib.news.ui;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.Ui;

class NewsUpdateCallback extends ThreadedListener {

	final NewsFormSubmitListener parent;
	final TextField progress;
	
	NewsUpdateCallback(NewsFormSubmitListener parent, TextField progress) {
		this.parent = parent;
		this.progress = progress;
	}
	
	@Override
	public void doProgress(float completion) {
		// nothing to do
	}

	@Override
	public void doDone() {
		// close progress mode
		progress.close();

		// show button selection again
		parent.form.buttons.refresh();

		// show status message
		parent.form.context.getUndoManager().getStatusBar().showMessage(
				Messages.translate("NewsUpdated[i18n]: News Updated")
				);

		// This call comes after the refresh and the message because the listener may close the
		// form.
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
