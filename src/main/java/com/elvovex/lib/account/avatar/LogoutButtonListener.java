/*
 * Logout button handler that logs out through the undo manager and switches back to the login row
 * straight away, without waiting for any callback.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.daemon.Components;

class LogoutButtonListener extends ButtonAdapter2 {

	final GamesListViewImpl owner;
	final Components components;
	final WeightedLinearLayout loginLayout;
	final WeightedLinearLayout sessionLayout;
	
	LogoutButtonListener(GamesListViewImpl owner, Components components, WeightedLinearLayout loginLayout, WeightedLinearLayout sessionLayout) {
		this.owner = owner;
		this.components = components;
		this.loginLayout = loginLayout;
		this.sessionLayout = sessionLayout;
	}

	@Override
	public void onClick() {
		components.getUndoManager().logout();
		// Unlike login, visibility changes right after logout returns; the hidden user label keeps
		// its old text, since only setComponents and LoggedOutListener set it.
		loginLayout.setVisibility(Visibility.VISIBLE);
		sessionLayout.setVisibility(Visibility.INVISIBLE_GONE);
	}

}
