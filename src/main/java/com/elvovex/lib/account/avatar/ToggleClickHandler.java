/*
 * Click listener for the notification toggle. Switching on is not applied at once: the selection
 * is cleared and a ToggleConfirm is requested through the undo manager, which reselects and
 * refreshes when entered. Switching off refreshes straight away, which stops the service.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;
import com.elvovex.lib.daemon.Components;

class ToggleClickHandler extends ToggleButtonAdapter {

    final NotificationToggle owner;
    final Components context;

    ToggleClickHandler(NotificationToggle owner, Components context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onToggle() {
        if (owner.toggle.isSelected()) {
            owner.toggle.setSelected(false);
            // switch back on and refresh once the request passes
            context.getUndoManager().request(new ToggleConfirm(this));

        } else {
            // refresh
            owner.refresh(context);
        }
    }

}
