/*
 * First step of a two-step save. On success the result is cast to a MailServer and stored on the
 * filter. The filter is then sent to the user manager's updateFilter, with a LoadTaskListener to
 * finish the work. An error at this step refreshes the progress field, shows the error and
 * re-enables panel item 0.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.account.access.MailFilter;
import com.elvovex.lib.account.access.MailServer;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class LoadTask extends ThreadedCallback {
	final DotActionListener owner;
	final MailFilter peer;
	final TextField dialog;
	LoadTask(final DotActionListener owner, final MailFilter peer, final TextField dialog) {
		this.owner = owner;
	
		this.peer = peer;
		this.dialog = dialog;
	}

	@Override
	public void doSuccess(final Object result) {
		// A result of any other type throws ClassCastException at this cast.
		final MailServer server = (MailServer) result;
		this.loadServer(server);
	}

	@Override
	public void doProgress(final float progress) { }

	public void loadServer(final MailServer server) {
		this.peer.setServer(server);
		
		// continue loading...
		this.owner.owner.context.getConnection().getUserManager().updateFilter(new LoadTaskListener(this), this.peer);
	}

	@Override
	public void doError(final TaskException error) {
		this.dialog.refresh();
		Ui.showError(error);
		this.owner.owner.panel.setItemState(0, ButtonState.ENABLED_HIGHLIGHTED);
	}

}
