/*
 * Click handler for a post row's delete button. It opens a question dialog with Delete and Cancel
 * choices, and DeleteDialogListener handles the answer by reading view.listener.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class DeletePostAction extends ButtonAdapter2 {

	final PostItemView view;
	
	DeletePostAction(PostItemView view) {
		this.view = view;
	}
	
	@Override
	public void onClick() {
        // Keep the label order, because DeleteDialogListener treats index 0 as Delete.
        Ui.showDialog(MessageType.QUESTION, Messages.translate("DeletePostQUE[i18n]: Delete Post?"), Messages.translate("DeletePostETC[i18n]: Do you really want to delete the post? The action is non-reversible."), new DeleteDialogListener(this), new CharSequence[] { Messages.translate("Delete[i18n]: Delete"), Messages.translate("Cancel[i18n]: Cancel") });
	}

}
