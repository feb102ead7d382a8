/*
 * Answers the delete confirmation. Button 0 reads the plan currently in the editor and asks the
 * server to delete it by its owner, with BannedDeleteTask handling the result. Any other button
 * and onCancel do nothing.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.common.ui.Callback;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.match.pool.QuickJoin;

class BannedDeleteConfirmListener implements Callback {

    final BannedActionHandler handler;

    BannedDeleteConfirmListener(BannedActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSelect(int button) {
        if (button == 0) {
            // A TaskException from reading the plan or starting the delete is only shown; no
            // progress text is cleared here.
            try {
                // current value
                final QuickJoin plan = handler.panel.ipList.getPlan();

                // progress indication
                final TextField text = TextField.create(Messages.translate("deleting[i18n]: deleting") + "...");

                // query data
                handler.panel.cache.getConnection().getPool().delete(
                        new BannedDeleteTask(this, text, plan), plan.getOwner());
            } catch (TaskException e) {
                // show error
                Ui.showError(e);
            }
        } // else: nothing = cancel
    }

    @Override
    public void onCancel() {
        // nothing
    }

}
