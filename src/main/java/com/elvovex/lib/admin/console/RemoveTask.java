/*
 * Listener for the delete request started by DeleteConfirmListener. On success it refreshes the
 * progress field, reports the removed filter through onCancel and refreshes the panel. On error it
 * only refreshes the field and shows the error, leaving panel item states unchanged.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.account.access.MailFilter;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.Ui;

class RemoveTask extends ThreadedListener {
		final DeleteConfirmListener confirm;
		final TextField dialog;
		final MailFilter peer;
		RemoveTask(final DeleteConfirmListener confirm, final TextField dialog, final MailFilter peer) {
			this.confirm = confirm;
			this.dialog = dialog;
			this.peer = peer;
		}

		@Override
		public void doProgress(final float progress) { }

		@Override
		public void doDone() {
			this.dialog.refresh();
			// The listener hears of the removal before the panel refresh.
			this.confirm.owner.owner.listener.onCancel(this.peer);
			this.confirm.owner.owner.panel.refresh();
		}

		@Override
		public void doError(final TaskException error) {
			this.dialog.refresh();
			Ui.showError(error);
		}
}
