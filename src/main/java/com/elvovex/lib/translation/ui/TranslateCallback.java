/*
 * On completion it closes the progress field, reloads the panel's original label from the detail
 * lookup of the translation's key, and disables the translate button; on error it closes the field
 * and shows the error.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.editor.field.TextField;

/**
 * Completion listener for a translate task started by TranslateTaskAction.
 */
class TranslateCallback extends ThreadedListener {

    final TranslateTaskAction action;
    final TextField dialog;

    TranslateCallback(TranslateTaskAction action, TextField dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void doProgress(float progress) {
    }

    @Override
    public void doDone() {
        dialog.close();

        // If the lookup returns null, getText throws NullPointerException.
        action.panel.originalLabel.setText(action.panel.detail.lookup(action.panel.translation.getKeyString()).getText());
        action.panel.translateButton.setState(ButtonState.DISABLED);
    }

    @Override
    public void doError(TaskException error) {
        dialog.close();

        Ui.showError(error);
    }
}
