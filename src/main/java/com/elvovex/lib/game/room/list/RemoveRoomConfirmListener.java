/*
 * Handles the remove-room question dialog: on confirmation it shows a removing field and asks the
 * realm to delete the page's room by id, with RemoveRoomCallback handling the outcome.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.text.Messages;

class RemoveRoomConfirmListener implements com.elvovex.lib.common.ui.Callback  {

	final RoomAdminMenuListener menuListener;
	
	RemoveRoomConfirmListener(RoomAdminMenuListener menuListener) {
		this.menuListener = menuListener;
	}
	
	@Override
	public void onSelect(int selectedButton) {
		// Button 0 is Remove, the first entry in the dialog's button array; 1, Cancel, does
		// nothing.
		if (selectedButton == 0) {
			// confirm remove
			com.elvovex.lib.text.editor.field.TextField removeField = com.elvovex.lib.text.editor.field.TextField.create(Messages.translate("removing[i18n]: removing") + "...");
			menuListener.page.realm.delete(new RemoveRoomCallback(this, removeField), menuListener.page.roomInfo.getRoom().getId());
		}
		// nothing <- cancel!
	}
	
	@Override
	public void onCancel() {
		// canceled
	}

}
