/*
 * Finishes an apply. On success it clears the progress text, tells the panel's listener about the
 * plan and refreshes the buttons. On failure it shows the error and re-enables Apply so the user
 * can retry.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class ApplyCallback extends ThreadedListener {

    final ApplyTask task;

    ApplyCallback(ApplyTask task) {
        this.task = task;
    }

    @Override
    public void doProgress(float totalPercentage) {
        // just ignore
    }

    @Override
    public void doDone() {
        task.text.refresh();
        task.handler.panel.listener.onPoolAdded(task.plan);
        task.handler.panel.buttons.refresh();
    }

    @Override
    public void doError(TaskException cause) {
        task.text.refresh();
        Ui.showError(cause);
        // Index 0 is Apply, which BannedActionHandler disabled before starting the request.
        task.handler.panel.buttons.setItemState(0, ButtonState.ENABLED_HIGHLIGHTED);
    }

}
