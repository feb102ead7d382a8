/*
 * Handles the role dialog's buttons: each one closes it, and only Apply reports the chosen role
 * for the panel's current account through the panel's listener.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.auth.key.Role;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.ui.select.SelectGroupListener;
import com.elvovex.lib.text.editor.field.DropDownList;

class ClanRoleMenuListener implements SelectGroupListener {
	final ClanRoleMenuAction owner;
	final SelectGroup menu;
	final DropDownList roleList;
	
	ClanRoleMenuListener(ClanRoleMenuAction owner, SelectGroup menu, DropDownList roleList) {
		this.owner = owner;
		this.menu = menu;
		this.roleList = roleList;
	}
		
	@Override
	public void onSelect(int index) {
		if (index == 0) {
			menu.close();
			// Index 0 or below yields a null role, which listeners read as removal; index 2 yields
			// Role.getValues()[1].
			Role role = roleList.getSelectedIndex() <= 0 ? null : Role.getValues()[roleList.getSelectedIndex()-1];
			owner.owner.listener.onRoleChange(owner.owner.account.getSecond(), role);
		}
		else {
			// close, no action
			menu.close();
		}
	}
	
	@Override
	public void update() { 
		// no action
	}
}
