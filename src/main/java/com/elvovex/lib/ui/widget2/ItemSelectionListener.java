/*
 * Relays changes from the item list peer to the ItemSelector's listener, doing nothing while that
 * listener is null.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.text.editor.field.DropDownListener;

class ItemSelectionListener implements DropDownListener {
    
    final ItemSelector selector;
    
    ItemSelectionListener(ItemSelector selector) {
        this.selector = selector;
    }
    
    @Override
    public void onChanged() {
        if (selector.listener != null) {
            selector.listener.onChanged();
        }
    }
}
