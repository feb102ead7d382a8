package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.core.gui.element.type.MessageType;

/**
 * Asks for confirmation before blocking; the constructor receives the add and block buttons, in
 * that order.
 */
class BlockAction extends ButtonAdapter2 {
    
    final UserProfilePanel panel;
    final Button2 blockButton;
    final Button2 unblockButton;
    
    BlockAction(UserProfilePanel panel, Button2 blockButton, Button2 unblockButton) {
        super();
        this.panel = panel;
        this.blockButton = blockButton;
        this.unblockButton = unblockButton;
    }
    
    @Override
    public void onClick() {
        // Only the first choice, Block, goes on to update the relation.
        Ui.showDialog(MessageType.QUESTION,
            Messages.translate("BlockUserQUE[i18n]: Block User?"),
            Messages.translate("BlockUserETC[i18n]: Do you really want to block the user?"),
            new BlockChoiceListener(this),
            new CharSequence[] {
                Messages.translate("Block[i18n]: Block"),
                Messages.translate("Cancel[i18n]: Cancel") });
    }
    
}
