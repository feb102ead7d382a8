/*
 * Login button handler that starts a login through the undo manager and keeps the view and both
 * layouts for the LoggedOutListener it creates.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.daemon.Components;

class LoginButtonListener extends ButtonAdapter2 {

	final GamesListViewImpl owner;

	final Components components;
	final WeightedLinearLayout loginLayout;
	final WeightedLinearLayout sessionLayout;
	
	LoginButtonListener(GamesListViewImpl owner, Components components, WeightedLinearLayout loginLayout, WeightedLinearLayout sessionLayout) {
		this.owner = owner;
		this.components = components;
		this.loginLayout = loginLayout;
		this.sessionLayout = sessionLayout;
	}

	@Override
	public void onClick() {
		// The layouts are switched only when the state listener's enter runs, not at click time.
		components.getUndoManager().login(new LoggedOutListener(this));
	}

}
