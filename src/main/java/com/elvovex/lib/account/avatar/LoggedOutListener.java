/*
 * State listener passed to the login call. On enter it hides the login row, shows the session area
 * and refreshes the user label.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.core.gui.element.type.Visibility;

class LoggedOutListener extends DefaultStateListener {

	final LoginButtonListener button;
	
	LoggedOutListener(LoginButtonListener button) {
		this.button = button;
	}

	@Override
	public void enter() {
		button.loginLayout.setVisibility(Visibility.INVISIBLE_GONE);
		button.sessionLayout.setVisibility(Visibility.VISIBLE);
		button.owner.updateUser();
	}
	
}
