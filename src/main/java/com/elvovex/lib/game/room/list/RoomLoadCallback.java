/*
 * Completion handler for the room load that the Admin button starts. Success closes the loading
 * field and the admin menu and passes the loaded PlayRoomManager to the page listener's onLoaded.
 * An error closes only the loading field and shows the error, so the menu stays open.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.ui.Ui;

class RoomLoadCallback extends com.elvovex.lib.boot.schedule.ThreadedCallback {

	final OpenRoomAdminAction action;
	final com.elvovex.lib.text.editor.field.TextField loadingField;
	
	RoomLoadCallback(OpenRoomAdminAction action, com.elvovex.lib.text.editor.field.TextField loadingField) {
		this.action = action;
		this.loadingField = loadingField;
	}

	// ******************************************************************************************************************
	
	@Override
	public void doSuccess(Object result) {
		onLoaded((com.elvovex.lib.game.store.PlayRoomManager)result);
	}
	
	@Override
	public void doProgress(float progress) {}	
	
	public void onLoaded(com.elvovex.lib.game.store.PlayRoomManager root) {
		loadingField.close();
		action.page.menu.close();
		action.page.listener.onLoaded(root);
	}

	@Override
	public void doError(com.elvovex.lib.a.task.TaskException error) {
		loadingField.close();
		Ui.showError(error);
	}

}
