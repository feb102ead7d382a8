/*
 * On click, registers the UPGRADE action icon with Tutorials, then passes the owning panel's
 * current piece to upgradeButton and asks the owner to show upgradeButton.
 */
package com.elrefen.app.management;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class OffenseHandler extends ButtonAdapter2 {
    final PieceManagePanel panel;

    OffenseHandler(final PieceManagePanel owner) {
        this.panel = owner;
    }

        @Override
        public void onClick() {
            Tutorials.register(ActionIcon.UPGRADE);
            
            this.panel.upgradeButton.setPiece(this.panel.piece);
            this.panel.showPanel(this.panel.upgradeButton);
        }
}
