/*
 * Button listener that asks for confirmation before deleting the news item shown in the owning
 * view; the deletion itself starts only in DeleteNewsConfirmListener.
 */
package com.elvovex.lib.news.ui;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.text.Messages;

class DeleteNewsClickAction extends ButtonAdapter2 {
    final NewsView outer;

    DeleteNewsClickAction(final NewsView outer) {
        
        this.outer = outer;
    }

    public void onClick() {
        // Button labels run Delete, then Cancel, so the listener gets choice 0 for Delete;
        // reordering this array changes which answer deletes.
        Ui.showDialog(MessageType.QUESTION, Messages.translate("DeleteNews[i18n]: Delete News"), Messages.translate("DeleteNewsETC[i18n]: Do you really want to delete the selected news item?"), new DeleteNewsConfirmListener(this), new CharSequence[]{Messages.translate("Delete[i18n]: Delete"), Messages.translate("Cancel[i18n]: Cancel")});
    }
}
