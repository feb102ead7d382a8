/*
 * Admin button action: shows a loading field, then asks the page's realm to load the page's room,
 * and RoomLoadCallback closes the field and reports the outcome.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.text.Messages;

class OpenRoomAdminAction extends com.elvovex.lib.text.editor.field.ButtonAdapter2 {

	final RoomAdminPage page;
	
	OpenRoomAdminAction(RoomAdminPage page) {
		this.page = page;
	}
	
	@Override
	public void onClick() {
		com.elvovex.lib.text.editor.field.TextField loadingField = com.elvovex.lib.text.editor.field.TextField.create(Messages.translate("loading[i18n]: loading") + "...");
		// Needs RoomAdminPage.enter to have run, since realm is only set there.
		page.realm.loadRoom(new RoomLoadCallback(this, loadingField), page.roomInfo.getRoom());
	}
	
}
