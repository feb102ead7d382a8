/*
 * Handles a click on the leave button. It asks the pool to finish waiting, or it cancels at once
 * when no pool is active.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class LeavePoolAction extends ButtonAdapter2 {

    final MatchmakerView view;

    LeavePoolAction(MatchmakerView view) {
        this.view = view;
    }
    
    @Override
    public void onClick() {
        // Disabling the button first stops a second click from sending another leave request while
        // the first is still pending.
        view.leaveButton.setState(ButtonState.DISABLED);
        if (view.pool != null) {
            view.pool.fetchWaitInfo(new LeavePoolCallback(this));
        } else {
            // The pool is null before start and after the ticker dropped it on a status message,
            // so there is nothing to leave.
            view.listener.onCancel();
        }
    }
    
}
