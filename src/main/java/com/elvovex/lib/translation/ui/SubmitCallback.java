/*
 * Listener for a task started by SubmitAction. On completion or error it first closes the progress
 * field it was given, then either shows a submitted notice and re-enables the owner's submit
 * button, or shows the error.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.editor.field.TextField;

class SubmitCallback extends ThreadedListener {

    final SubmitAction action;
    final TextField dialog;

    SubmitCallback(SubmitAction action, TextField dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void doProgress(float progress) {
    }

    @Override
    public void doDone() {
        dialog.close();

        action.owner.context.getDesktop().getNotifier().show(Messages.translate("TranslationSubmitted[i18n]: Translation Submitted"));
        // Only the success path re-enables the submit button; the error path leaves its state as
        // it was.
        action.owner.submitButton.setState(ButtonState.ENABLED);
    }

    @Override
    public void doError(TaskException error) {
        dialog.close();

        Ui.showError(error);
    }
}
