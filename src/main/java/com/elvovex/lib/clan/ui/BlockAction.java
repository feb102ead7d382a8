/*
 * Asks the viewer to confirm blocking the profiled user and hands the answer to
 * BlockChoiceListener. It holds both relation buttons so that BlockTask can update them once the
 * block succeeds.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.core.gui.element.type.MessageType;

class BlockAction extends ButtonAdapter2 {
    
    final UserProfilePanel panel;
    final Button2 addButton;
    final Button2 removeButton;
    
    BlockAction(UserProfilePanel panel, Button2 addButton, Button2 removeButton) {
        super();
        this.panel = panel;
        this.addButton = addButton;
        this.removeButton = removeButton;
    }
    
    @Override
    public void onClick() {
        // Unlike AddFriendAction, the wording never depends on the viewer. "Block" is choice index
        // 0, the only choice BlockChoiceListener acts on.
        Ui.showDialog(MessageType.QUESTION,
            Messages.translate("BlockUserQUE[i18n]: Block User?"),
            Messages.translate("BlockUserETC[i18n]: Do you really want to block the user?"),
            new BlockChoiceListener(this),
            new CharSequence[] {
                Messages.translate("Block[i18n]: Block"),
                Messages.translate("Cancel[i18n]: Cancel") });
    }
    
}
