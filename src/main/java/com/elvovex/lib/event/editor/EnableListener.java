/*
 * Re-enables and highlights Apply (button 0) on each click in the plan editor, after update()
 * disabled it.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.core.gui.element.type.ButtonState;

class EnableListener implements ClickListener {

    final BannedEditPanel panel;

    EnableListener(BannedEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick() {
        panel.buttons.setItemState(0, ButtonState.ENABLED_HIGHLIGHTED);
    }

}
