/*
 * Drop-down listener that reports completion to its panel's listener whenever the drop-down
 * reports a change.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.text.editor.field.DropDownListener;

class ScheduleRefreshListener implements DropDownListener {

    final EventPanel panel;

    ScheduleRefreshListener(EventPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onChanged() {
        panel.listener.onComplete();
    }
}
