/*
 * Forwards the error menu's SelectionListener events to the ErrorTask's Callback: select goes to
 * onSelect and update to onCancel, and both are ignored when the callback is null.
 */
package com.elvovex.lib.common.ui;

import com.elvovex.lib.ui.select.SelectionListener;

class ErrorCallback implements SelectionListener {

    final ErrorTask task;

    ErrorCallback(ErrorTask task) {
        this.task = task;
    }

    @Override
    public void select(int index) {
        if (this.task.callback != null) {
            this.task.callback.onSelect(index);
        }
    }

    @Override
    public void update() {
        if (this.task.callback != null) {
            this.task.callback.onCancel();
        }
    }
}
