/*
 * Handles the template dialog buttons: index 0 applies the chosen event to the pool in the
 * background, and index 1 asks for delete confirmation first.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.SelectGroupListener;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.match.pool.Player;

class TemplateButtonListener implements SelectGroupListener {

	final GameTemplateEditor editor;

	TemplateButtonListener(GameTemplateEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onSelect(int buttonIndex) {
		try {
			if (buttonIndex == 0) {
				// Read before the button is disabled, so if it throws, Apply stays enabled and
				// only the error is shown.
				final Player event = editor.editor.getEvent();
				
				// switch first button to processing mode
				editor.dialog.setItemState(0, ButtonState.DISABLED);
				
				// start applying the new settings
				TextField progress = TextField.create(Messages.translate("applyingDOT[i18n]: applying..."));
				ApplyTemplateTask task = new ApplyTemplateTask(this, progress, event);
				// Sends a copy of the event's state with its account and name; ApplyTemplateTask
				// either closes the dialog or re-enables Apply when the pool reports back.
				editor.game.apply(task, event.getStateCopy(), event.getAccount(), event.getName());
				
			} else if (buttonIndex == 1) {
				// Choosing Delete, index 0 of this question, continues in
				// TemplateDeleteConfirmListener; Cancel does nothing.
				Ui.showDialog(MessageType.QUESTION, Messages.translate("ReallyDelete[i18n]: Really Delete"), Messages.translate("ReallyDeleteETC[i18n]: Do you really want to delete? This action cannot be undone!"), new TemplateDeleteConfirmListener(this), new CharSequence[] {Messages.translate("Delete[i18n]: Delete"), Messages.translate("Cancel[i18n]: Cancel")});
			}
			
		} catch (TaskException e) {
			Ui.showError(e);
		}
	}
	
	@Override
	public void update() {
	}

}
