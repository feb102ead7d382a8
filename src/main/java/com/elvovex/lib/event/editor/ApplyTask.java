/*
 * Forms the middle step of applying a plan. It receives the answer of the exists check started by
 * BannedActionHandler and then submits the plan, either replacing the existing one or as a new
 * one. ApplyCallback reports the final outcome.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.match.pool.QuickJoin;

class ApplyTask extends ThreadedCallback {

    final BannedActionHandler handler;
    final TextField text;
    final QuickJoin plan;

    ApplyTask(BannedActionHandler handler, TextField text, QuickJoin plan) {
        this.handler = handler;
        this.text = text;
        this.plan = plan;
    }

    @Override
    public void doSuccess(Object value) {
        onApplied((Boolean) value);
    }

    @Override
    public void doProgress(float totalPercentage) {
        // just ignore
    }

    public void onApplied(Boolean existing) {
        ApplyCallback callback = new ApplyCallback(this);
        // true means the owner already has a plan on the server, so it is replaced; false submits
        // it as a new plan.
        if (existing) {
            handler.panel.cache.getConnection().getPool().submitReplacing(callback, plan);
        } else {
            handler.panel.cache.getConnection().getPool().submit(callback, plan);
        }
    }

    /**
     * A failed exists check recovers the same way ApplyCallback does: Apply becomes usable again.
     */
    @Override
    public void doError(TaskException cause) {
        text.refresh();
        Ui.showError(cause);
        handler.panel.buttons.setItemState(0, ButtonState.ENABLED_HIGHLIGHTED);
    }

}
