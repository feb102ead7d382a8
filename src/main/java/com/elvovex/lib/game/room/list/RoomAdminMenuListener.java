/*
 * Dispatches the admin menu's item choices for its RoomAdminPage.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;

class RoomAdminMenuListener implements com.elvovex.lib.ui.select.SelectGroupListener {

	final RoomAdminPage page;
	
	RoomAdminMenuListener(RoomAdminPage page) {
		this.page = page;
	}
	
	@Override
	public void onSelect(int index) {
		// Indexes follow the page's item order: 0 Reboot launches the admin panel, 1 Config opens
		// the edit dialog and 2 Remove asks for confirmation first. Any other index is ignored.
		if (index == 0) {
			com.elvovex.lib.admin.console.AdminPanelLauncher.launch(page.realm, page.roomInfo.getRoom());
		
		} else if (index == 1) {
			// When the edit is done, RoomConfigCallback updates the room info that the page shows.
			RoomEditDialog.showEditDialog(new RoomConfigCallback(this), page.realm, page.roomInfo.getRoom());
		
		} else if (index == 2) {
			Ui.showDialog(com.elvovex.lib.core.gui.element.type.MessageType.QUESTION,
					Messages.translate("RemoveRoom[i18n]: Remove Room"),
					Messages.translate("RemoveRoomImplicationsETC[i18n]: Do you really want to remove the realm from listing?"),
					new RemoveRoomConfirmListener(this),
					new CharSequence[] {Messages.translate("Remove[i18n]: Remove"), Messages.translate("Cancel[i18n]: Cancel")});
		}
	}

	@Override
	public void update() {
		
	}
	
}
