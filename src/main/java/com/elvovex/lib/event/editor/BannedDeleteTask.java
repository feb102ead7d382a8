/*
 * Reports the result of a delete. It reaches the panel through confirm.handler.panel, and on
 * success it clears the progress text, tells the listener the plan was removed and refreshes the
 * buttons.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.match.pool.QuickJoin;

class BannedDeleteTask extends ThreadedListener {

    final BannedDeleteConfirmListener confirm;
    final TextField text;
    final QuickJoin plan;

    BannedDeleteTask(BannedDeleteConfirmListener confirm, TextField text, QuickJoin plan) {
        this.confirm = confirm;
        this.text = text;
        this.plan = plan;
    }

    @Override
    public void doProgress(float totalPercentage) {
        // just ignore
    }

    @Override
    public void doDone() {
        text.refresh();
        confirm.handler.panel.listener.onPoolRemoved(plan);
        confirm.handler.panel.buttons.refresh();
    }

    @Override
    public void doError(TaskException cause) {
        // On failure only the text is cleared and the error shown; button states are left as they
        // are.
        text.refresh();
        Ui.showError(cause);
    }

}
