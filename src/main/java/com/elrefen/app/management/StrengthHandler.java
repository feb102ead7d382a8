/*
 * On a click, gives fortifyPanel the owning panel's current piece and then asks the owner to show
 * fortifyPanel.
 */
package com.elrefen.app.management;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class StrengthHandler extends ButtonAdapter2 {
    final PieceManagePanel panel;

    StrengthHandler(final PieceManagePanel owner) {
        this.panel = owner;
    }

        @Override
        public void onClick() {
            this.panel.fortifyPanel.setPiece(this.panel.piece);
            this.panel.showPanel(this.panel.fortifyPanel);
        }
}
