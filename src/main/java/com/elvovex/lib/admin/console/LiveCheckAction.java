/*
 * Reports every flip of the panel's live toggle to its listener, which must be set before any
 * flip.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;

class LiveCheckAction extends ToggleButtonAdapter {
    final BanEditorPanel owner;

    LiveCheckAction(BanEditorPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onToggle() {
        owner.listener.onChanged();
    }
}
