/*
 * Background callback for the request started by MandateDialog.startLoading; it keeps every
 * argument needed to build the dialog once data arrives. On success it casts the result to Pair[],
 * closes the loading message, then configures and shows a new MandateDialog. On error it closes
 * the message and shows the error. MandateDialogActions later reads its fields (callback, session,
 * user).
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.boot.schedule.ThreadedCallback;

final class MandateDialogLoadCallback extends ThreadedCallback {

	final TextField loading;
	final CharSequence title;
	final Components session;
	final boolean teamsOnly;
	final CharSequence subtitle;
	final CharSequence footer;
	final MandateSelectionListener callback;
	final Member user;
	
	MandateDialogLoadCallback(TextField loadingMessage, CharSequence title, Components context, boolean teamsOnly, CharSequence subtitle, CharSequence footer, MandateSelectionListener callback, Member user) {
		this.loading = loadingMessage;
		this.title = title;
		this.session = context;
		this.teamsOnly = teamsOnly;
		this.subtitle = subtitle;
		this.footer = footer;
		this.callback = callback;
		this.user = user;
	}
	
	
	@Override
	public void doSuccess(Object result) {
		// The result must be a Pair[]; any other type throws ClassCastException here.
		onMandatesLoaded((Pair[]) result);
	}
	
	
	@Override
	public void doProgress(float completed) {
		
	}

	
	public void onMandatesLoaded(Pair[] mandates) {
		// Closed before the dialog is built, just as the error path closes it before showing the
		// error.
		loading.close();
		
		MandateDialog dialog = new MandateDialog();
		dialog.setTitle(title);
		dialog.setFilter(session.getConnection().getUserManager());
		dialog.showMandatesDetailed(teamsOnly, mandates, subtitle, footer);
		// The listener is attached before show(), so events from the visible dialog reach
		// MandateDialogActions.
		dialog.setListener(new MandateDialogActions(this, dialog));
		
		dialog.show();
	}
	
	
	@Override
	public void doError(TaskException error) {
		loading.close();
		Ui.showError(error);
	}
	
	
	
}
