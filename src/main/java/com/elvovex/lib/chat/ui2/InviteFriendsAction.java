/*
 * Click handler that gathers every friend of the current login from the friend cache and opens a
 * MandateDialog with them preselected, with FriendInviteCallback handling what the user confirms.
 * Label, title, invite text and mail key are kept for the dialog and the later invitation steps.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.clan.ui.MandateDialog;
import com.elvovex.lib.bond.cache.FriendCache;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.client.screen.SettingsHolder;

final class InviteFriendsAction extends ButtonAdapter2 {
	
	final String label;
	final String title;
	final String inviteText;
	final String mailKey;

	InviteFriendsAction(String label, String title, String inviteText, String mailKey) {
		this.label = label;
		this.title = title;
		this.inviteText = inviteText;
		this.mailKey = mailKey;
	} 
	
	@Override
	public void onClick() {
		final Components account = SettingsHolder.getCurrent();
		final Member user = account.getConnection().getLogin().getMember();

		// seek for friends to invite
		final FriendCache cache = account.getConnection().getSocial().getFriends();
		// The entry count is cast to int for the array size; with no friends the dialog gets an
		// empty array.
		final Member[] selectId = new Member[(int)cache.getEntryCount()];
		for (int i=0; i<cache.getEntryCount(); i++) {
			selectId[i] = cache.getEntry(i).getMember();
		}

		MandateDialog.startLoading(account, user, false, selectId, Messages.translate("Friends[i18n]: Friends"), label, title, new FriendInviteCallback(this, selectId, account, user));
	}
	
}
