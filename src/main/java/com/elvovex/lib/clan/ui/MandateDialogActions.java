/*
 * Turns dialog events into calls on the load callback's MandateSelectionListener, passing the
 * dialog along. An edit request instead opens a ProfilePresenter for the member, and the dialog
 * reloads when that editor reports done.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

class MandateDialogActions implements MandateDialogListener {
	
	final MandateDialog view;
	final MandateDialogLoadCallback owner;
	
	MandateDialogActions(MandateDialogLoadCallback outer, MandateDialog dialog) {
		this.owner = outer;
		this.view = dialog;
	}

	@Override
	public void onSelect(Member user) {
		owner.callback.onUserSelected(user, view);
	}

	
	@Override
	public void onRefresh() {
		owner.callback.onReady(view);
	}


	@Override
	public void onEdit(Member user) {
		ProfilePresenter profile = new ProfilePresenter(owner.session, owner.user, user);
		profile.setListener(new MandateEditorCloseHandler(this));
		profile.show();
	}
	
	
}
