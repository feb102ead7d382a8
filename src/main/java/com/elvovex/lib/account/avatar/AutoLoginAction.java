/*
 * Copies the auto-login checkbox state into the panel's credentials object each time the toggle
 * changes.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;

class AutoLoginAction extends ToggleButtonAdapter {

	final LoginPanel panel;
	
	AutoLoginAction(LoginPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onToggle() {
		panel.listener.setRememberMe(panel.autoLoginCheckBox.isSelected());
	}
	
}
