/*
 * Reacts to the panel's two buttons. Index 0 (Apply) reads the edited plan, disables Apply,
 * creates a progress text and starts the chain exists → ApplyTask → submit → ApplyCallback. Index
 * 1 (Delete) only opens a confirmation dialog, whose answer BannedDeleteConfirmListener handles.
 * Other indices do nothing.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.select.SelectGroupListener;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.match.pool.QuickJoin;

class BannedActionHandler implements SelectGroupListener {

    final BannedEditPanel panel;

    BannedActionHandler(BannedEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onSelect(int item) {
        if (item == 0) {
            // A TaskException raised while reading the plan or starting the request is only shown
            // to the user.
            try {
                // current value
                final QuickJoin plan = panel.ipList.getPlan();

                // handle apply
                panel.buttons.setItemState(0, ButtonState.DISABLED);

                // progress indication
                final TextField text = TextField.create(Messages.translate("applyingDOT[i18n]: applying..."));

                // actual apply
                panel.cache.getConnection().getPool().exists(
                        new ApplyTask(this, text, plan), plan.getOwner());
            } catch (TaskException e) {
                // show error
                Ui.showError(e);
            }
        } else if (item == 1) {
            // Nothing is deleted here; the server call waits for the dialog's answer.
            String title = Messages.translate("ReallyDelete[i18n]: Really Delete");
            String question = Messages.translate("ReallyDeleteETC[i18n]: Do you really want to delete? This action cannot be undone!");
            // Index 0 of the button array is Delete, and BannedDeleteConfirmListener acts only on 0.
            Ui.showDialog(MessageType.QUESTION, title, question, new BannedDeleteConfirmListener(this),
                    new CharSequence[]{Messages.translate("Delete[i18n]: Delete"), Messages.translate("Cancel[i18n]: Cancel")});
        }
    }

    /**
     * The handler keeps no state of its own to refresh.
     */
    @Override
    public void update() {
        // nothing
    }

}
