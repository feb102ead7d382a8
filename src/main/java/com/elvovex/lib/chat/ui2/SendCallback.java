/*
 * Completion handler for one send. On success it dismisses the status field and clears the input,
 * on failure it dismisses the field and shows the error, and it ignores progress.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.a.task.TaskException;

class SendCallback extends ThreadedListener {
	
	final SendTask task;
	final TextField indicator;
	
	SendCallback(SendTask tsk, TextField sent) {
		this.task = tsk;
		this.indicator = sent;
	}

	@Override
	public void doProgress(float value) {
	}

	@Override
	public void doDone() {
		indicator.dismiss();
		// The input is cleared only on success, so failed text stays in the field and can be sent
		// again.
		task.screen.inputField.setText("");
	}

	@Override
	public void doError(TaskException e) {
		indicator.dismiss();
		Ui.showError(e);
	}
}
