/*
 * Click handler of the row's delete marker that asks for confirmation in a question dialog before
 * DeleteConfirmListener acts.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.core.gui.element.type.MessageType;

class DeleteMessageAction extends ButtonAdapter2 {

	final DiscussionPanel owner;
	
	DeleteMessageAction(DiscussionPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick() {
		// Option order matters: Delete is index 0, the only index the listener acts on, and Cancel
		// is index 1.
		Ui.showDialog(MessageType.QUESTION,
				Messages.translate("DeleteMessageQUE[i18n]: Delete Message?"),				
				Messages.translate("DeleteMessageETC[i18n]: Do you really want to delete the message? The action is non-reversible."),
				new DeleteConfirmListener(this), new CharSequence[] { Messages.translate("Delete[i18n]: Delete"), Messages.translate("Cancel[i18n]: Cancel") });
	}

}
