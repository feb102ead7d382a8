/*
 * Completion listener for one friend invite. On success or failure it closes the sending field,
 * then shows a chat confirmation or an error; progress updates are ignored.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.text.Messages;

class FriendInviteCallback extends com.elvovex.lib.boot.schedule.ThreadedListener {

	final FriendInviteSender sender;
	final com.elvovex.lib.text.editor.field.TextField progress;
	
	FriendInviteCallback(final FriendInviteSender sender, final com.elvovex.lib.text.editor.field.TextField progress) {
		this.sender = sender;
		this.progress = progress;
	}
	
	@Override
	public void doProgress(float progress) {
		// ignored
	}
	
	@Override
	public void doDone() {
		progress.close();
		com.elvovex.lib.client.screen.SettingsHolder.getCurrent().getChat().getUi().showMessage(Messages.translate("FriendInviteSent[i18n]: Friend Invite Sent!"));
	}
		
	@Override
	public void doError(com.elvovex.lib.a.task.TaskException exception) {
		// Closed on error as well, so the sending field goes away on either outcome.
		progress.close();
		com.elvovex.lib.ui.Ui.showError(exception);
	}

}
