/*
 * Listener for a background filter request made on behalf of a DotActionListener. On success it
 * refreshes the progress field, passes the filter to the owner's listener through onConfirm, and
 * then refreshes the panel. On failure it shows the error and sets panel item 0 back to enabled
 * and highlighted.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.account.access.MailFilter;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class DeleteTask extends ThreadedListener {
	final TextField dialog;
	final MailFilter peer;
	final DotActionListener owner;
	DeleteTask(final DotActionListener owner, final TextField dialog, final MailFilter peer) {
		this.dialog = dialog;
		this.peer = peer;
		this.owner = owner;
	}

	@Override
	public void doProgress(final float progress) { }

	@Override
	public void doDone() {
		this.dialog.refresh();
		// The listener hears of the saved ban before the panel refresh.
		this.owner.owner.listener.onConfirm(this.peer);
		this.owner.owner.panel.refresh();
	}

	@Override
	public void doError(final TaskException error) {
		this.dialog.refresh();
		Ui.showError(error);
		this.owner.owner.panel.setItemState(0, ButtonState.ENABLED_HIGHLIGHTED);
	}

}
