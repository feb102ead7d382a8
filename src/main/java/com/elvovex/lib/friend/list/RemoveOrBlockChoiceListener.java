package com.elvovex.lib.friend.list;

import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.ui.select.SelectGroupListener;

/**
 * Listens for the remove or block choice.
 * 
 */
class RemoveOrBlockChoiceListener implements SelectGroupListener {

    final RemoveOrBlockAction parent;
    final SelectGroup dialog;
    
    RemoveOrBlockChoiceListener(RemoveOrBlockAction parent, SelectGroup dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }
    
    @Override
    public void onSelect(int choice) {
        // Closed first, so every choice, Cancel included, closes the dialog.
        dialog.close();
        
        // Choice 0 is Remove and is reported as onAdd; choice 1 is Block and is reported as
        // onRemove.
        if (choice == 0) {
            // remove
            parent.view.listener.onAdd(parent.view.selected.getUser());
        } else if (choice == 1) {
            // block
            parent.view.listener.onRemove(parent.view.selected.getUser());
        }
    }

    @Override
    public void update() {
        // nothing
    }
}
