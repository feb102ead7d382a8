/*
 * Shows a choice dialog as deferred work: the constructor only stores the message type, text,
 * title, options and callback, and run later adds a ChoiceMenu frame to the current screen.
 * Choices and cancellation from that menu reach the callback through a DialogCallback that reads
 * this task's callback field.
 */
package com.elvovex.lib.common.ui;

import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.ChoiceMenu;
import com.elvovex.lib.core.gui.element.type.MessageType;

final class DialogTask extends DelayedTask {

    final MessageType type;
    final CharSequence message;
    final String title;
    final CharSequence[] options;
    final Callback callback;

    DialogTask(MessageType type, CharSequence message, String title, CharSequence[] options, Callback callback) {
        this.type = type;
        this.message = message;
        this.title = title;
        this.options = options;
        this.callback = callback;
    }

    @Override
    public void run() {
        // show the dialog
        Ui.getScreen().addFrame(new ChoiceMenu(type, this.message, this.title, this.options, new DialogCallback(this), true));
    }
}
