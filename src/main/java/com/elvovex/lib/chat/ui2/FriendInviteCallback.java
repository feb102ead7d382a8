/*
 * Receives selection events from a MandateDialog and invites the chosen members one at a time.
 * inviteAll copies the members into a list and opens a TextField with the invite text; inviteNext
 * pops the last member and loads that member's mailbox with an InvitationSender, which calls back
 * into inviteNext when done, so sends run strictly one after another. Once the list is empty the
 * TextField is closed.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.clan.ui.MandateDialog;
import com.elvovex.lib.clan.ui.MandateSelectionListener;
import com.elvovex.lib.daemon.Components;

import java.util.ArrayList;
import java.util.List;

class FriendInviteCallback implements MandateSelectionListener {
	
	final InviteFriendsAction action;
	final Member[] selectId;
	final Components account;
	final Member user;

	FriendInviteCallback(InviteFriendsAction action, Member[] selectId, Components account, Member user) {
		super();
		this.action = action;
		this.selectId = selectId;
		this.account = account;
		this.user = user;
	}
		
	@Override
	public void onUserSelected(final Member selectedId, final MandateDialog dialog) {
		inviteAll(dialog, selectedId);
	}

	@Override
	public void onReady(final MandateDialog dialog) {
		inviteAll(dialog, selectId);
	}
	
	private void inviteAll(final MandateDialog dialog, Member... invite) {
		final TextField dismiss = TextField.create(action.inviteText);

		// invite all users
		List<Member> list = new ArrayList<Member>(invite.length);
		for (int i=0; i<invite.length; i++) {
			list.add(invite[i]);
		}
		inviteNext(dialog, list, dismiss);
	}
	
	void inviteNext(MandateDialog dialog, List<Member> list, TextField dismiss) {
		if (list.size() > 0) {
			// Removes from the end, so members go in reverse order; for example, [a, b, c] invites
			// c, then b, then a.
			Member id = list.remove(list.size()-1);
			account.getConnection().getMessaging().forUser(user).loadMailbox(new InvitationSender(this, dialog, id, list, dismiss), id);
		} else {
			dismiss.close();
		}
	}
	
}
