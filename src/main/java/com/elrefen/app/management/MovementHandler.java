/*
 * On click, registers the REPAIR action icon with Tutorials, then passes the owning panel's
 * current piece to repairPanel and asks the owner to show repairPanel.
 */
package com.elrefen.app.management;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class MovementHandler extends ButtonAdapter2 {
    final PieceManagePanel panel;

    MovementHandler(final PieceManagePanel owner) {
        this.panel = owner;
    }

        @Override
        public void onClick() {
            Tutorials.register(ActionIcon.REPAIR);
            
            this.panel.repairPanel.setPiece(this.panel.piece);
            this.panel.showPanel(this.panel.repairPanel);
        }
}
