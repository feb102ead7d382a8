/*
 * Starts an apply when the editor's button bar is selected. Only index 0, the one Apply item,
 * reacts. It takes the current settings from the room panel, disables Apply so a second click
 * cannot start a parallel apply, shows a busy text and hands both to an ApplyCallback for the
 * asynchronous check.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.select.SelectGroupListener;
import com.elvovex.lib.chess.tournament.Room;

class ApplyClickListener implements SelectGroupListener {

	final RoomEditor editor;
	
	ApplyClickListener(RoomEditor editor) {
		this.editor = editor;
	}
	
	@Override
	public void update() {
		//NONE
	}

	@Override
	public void onSelect(int index) {
		// apply pressed
		if (index == 0) {
			try {
				// Reading the settings sits inside the try, so a TaskException here is reported
				// before any button state changes.
				Room settings = editor.roomPanel.getRoom();
				// disable until we are done with current
				editor.buttonBar.setItemState(0, ButtonState.DISABLED);
				
				// show flag while updating
				TextField applyingText = TextField.create(Messages.translate("applyingDOT[i18n]: applying..."));
				
				// OK, let's apply async!
				editor.room.check(new ApplyCallback(this, applyingText, settings), settings.getKey4());
			} catch (TaskException error) {
				// Errors from reading the settings or starting the check are only shown here; the
				// busy text and button are not touched.
				Ui.showError(error);
			}
		}
	}
}
