/*
 * Completion handler for deleting a room from the admin page. On success it closes the progress
 * field and the admin menu, shows a success dialog and calls the page listener's onDone. On error
 * it closes only the progress field and shows the error, which leaves the menu open for another
 * try.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;

class RemoveRoomCallback extends com.elvovex.lib.boot.schedule.ThreadedListener {

	final RemoveRoomConfirmListener confirmListener;
	final com.elvovex.lib.text.editor.field.TextField field;
	
	RemoveRoomCallback(RemoveRoomConfirmListener confirmListener, com.elvovex.lib.text.editor.field.TextField field) {
		this.confirmListener = confirmListener;
		this.field = field;
	}

	// ******************************************************************************************************************
	
	@Override
	public void doProgress(float progress) {}
	
	@Override
	public void doDone() {
		field.close();
		confirmListener.menuListener.page.menu.close();
		Ui.showDialog(com.elvovex.lib.core.gui.element.type.MessageType.SUCCESS, Messages.translate("RoomRemoved[i18n]: Room Removed"), Messages.translate("RoomRemovedETC[i18n]: Room was successfully removed."));
		confirmListener.menuListener.page.listener.onDone();
	}

	@Override
	public void doError(com.elvovex.lib.a.task.TaskException error) {
		field.close();
		Ui.showError(error);
	}

}
