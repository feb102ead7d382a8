/*
 * Forwards a change event to the owning ClanRolePanel's listener as an action.
 */
package com.elvovex.lib.clan.ui;

class UserListAction implements ChangeCallback {
	final ClanRolePanel owner;
	UserListAction(ClanRolePanel owner) {
		this.owner = owner;
	}
	@Override
	public void perform() {
		owner.listener.onAction();
	}
}
