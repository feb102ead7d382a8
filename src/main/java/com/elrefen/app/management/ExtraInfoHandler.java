/*
 * On click, registers the CONQUER action icon with Tutorials, then passes the owning panel's
 * current piece to conquerPanel and asks the owner to show conquerPanel.
 */
package com.elrefen.app.management;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ExtraInfoHandler extends ButtonAdapter2 {
    final PieceManagePanel panel;

    ExtraInfoHandler(final PieceManagePanel owner) {
        this.panel = owner;
    }

        @Override
        public void onClick() {
            Tutorials.register(ActionIcon.CONQUER);
            
            this.panel.conquerPanel.setPiece(this.panel.piece);
            this.panel.showPanel(this.panel.conquerPanel);
        }
}
