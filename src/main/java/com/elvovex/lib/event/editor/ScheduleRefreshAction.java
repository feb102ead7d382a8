/*
 * Key handler that reports completion to its panel's listener on every input.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.text.editor.field.KeyAdapter;

class ScheduleRefreshAction extends KeyAdapter {

    final EventPanel panel;

    ScheduleRefreshAction(EventPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onInput() {
        panel.listener.onComplete();
    }
}
