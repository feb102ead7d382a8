/*
 * Bridges the menu's SelectionListener to the owning DialogTask's Callback: select forwards the
 * index to onSelect, update becomes onCancel, and both do nothing when the task has no callback.
 */
package com.elvovex.lib.common.ui;

import com.elvovex.lib.ui.select.SelectionListener;

class DialogCallback implements SelectionListener {

    final DialogTask task;

    DialogCallback(DialogTask task) {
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
