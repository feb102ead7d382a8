/*
 * Handles actions from a member row. A role change goes to the team manager of the controller's
 * current group, with a progress field and a UserActionCallback to close it. A member action is
 * forwarded to the controller's open listener.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.auth.key.Role;
import com.elvovex.lib.account.access.Member;

class UserActionListener implements MemberViewListener {
	
	final UserListAdapter adapter;
	
	UserActionListener(UserListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onRoleChange(Member user, Role role) {
		// As in UserActionCallback, a null role stands for removing the user, which picks the
		// progress text.
		TextField progress = TextField.create(Messages.translate(role == null ? "removing[i18n]: removing" : "updating[i18n]: updating")+"...");
		adapter.controller.connection.getConnection().getUserManager().getTeamManager(adapter.controller.group).setRole(new UserActionCallback(this, progress, role), user, role);
	}

	@Override
	public void onMemberAction(Member user) {
		adapter.controller.listener.onUserOpen(user);
	}

}
