/*
 * Turns the pause menu's leave event into the holder's close callback. Nothing happens if no close
 * handler has been set.
 */
package com.elvovex.lib.account.avatar;

class MenuCloseListener implements LeaveCallback {
	
	final OptionsMenuHolder owner;
	
	MenuCloseListener(OptionsMenuHolder optionsMenuHolder) {
		this.owner = optionsMenuHolder;
	}

	@Override
	public void onLeave() {
		if (owner.closeHandler != null) {
			owner.closeHandler.onClose();
		}
	}

}
