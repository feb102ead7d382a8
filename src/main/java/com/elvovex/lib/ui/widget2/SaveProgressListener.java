/*
 * Closes the saving text when the image write ends, and shows the error when it fails.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;

class SaveProgressListener extends ThreadedListener {
	
	final SaveCallback parent;
	final TextField progress;
	
	SaveProgressListener(SaveCallback parent, TextField progress) {
		this.parent = parent;
		this.progress = progress;
	}
	
	/**
	 * Progress values are ignored; the text stays as created.
	 */
	public void doProgress(float value) {
	}
	
	public void doDone() {
		progress.close();
	}
	
	/**
	 * The progress text is closed first, then the error is shown.
	 */
	public void doError(TaskException error) {
		progress.close();
		Ui.showError(error);
	}
	
}
