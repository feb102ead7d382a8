/*
 * Handles the gift button in the remove-or-block dialog by sending onReset with the selected
 * relation's member to the view's listener.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/**
 * Pressed when "GIFT" button is pushed.
 * 
 */
class GiftAction extends ButtonAdapter2 {

    final RemoveOrBlockAction parent;
    
    GiftAction(RemoveOrBlockAction parent) {
        this.parent = parent;
    }

    @Override
    public void onClick() {
        parent.view.listener.onReset(parent.view.selected.getUser());
    }
}
