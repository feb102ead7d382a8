/*
 * Button handler that asks the user to confirm leaving the editor, in a question dialog with Exit
 * and Cancel choices.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ExitEditorAction extends ButtonAdapter2 {

	final MenuScreen editor;

	ExitEditorAction(MenuScreen editor) {
		this.editor = editor;
	}

	@Override
	public void onClick() {
		// The dialog answer goes to a GameConfirmListener holding this action; the choices are
		// listed Exit first, then Cancel.
		Ui.showDialog(MessageType.QUESTION,
			Messages.translate("ExitEditor[i18n]: Exit Editor"),
			Messages.translate("ExitEditorETC[i18n]: Do you want to exit the editor?"),
			new GameConfirmListener(this),
  			new CharSequence[] {
				Messages.translate("Exit[i18n]: Exit"),
				Messages.translate("Cancel[i18n]: Cancel")
		});
	}

}
