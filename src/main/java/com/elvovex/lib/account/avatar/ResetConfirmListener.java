/*
 * Handles the reset dialog's answer. Button 0 resets the GameBoard view and applies; any other
 * index, or a cancel, does nothing.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.common.ui.Callback;

class ResetConfirmListener implements Callback {
	
	final ResetSettingsAction action;
	
	ResetConfirmListener(ResetSettingsAction action) {
		this.action = action;
	}

	@Override
	public void onSelect(int index) {
		if (index == 0) {
			action.settings.resetView();
			
			action.panel.listener.onApply();
		}		
	}

	@Override
	public void onCancel() {}
	
}
