/*
 * Template listener that passes a selected key straight to the callback the owning menu received
 * through setCallback.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.match.pool.PlanSpaceKey;

class TemplatesCallback implements TemplateSelectListener {

    final TemplatesAction action;

    TemplatesCallback(TemplatesAction action) {
        this.action = action;
    }

    @Override
    public void onSelect(PlanSpaceKey id) {
        action.menu.callback.onSelect(id);
    }
}
