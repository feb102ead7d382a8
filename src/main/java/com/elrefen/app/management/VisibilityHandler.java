/*
 * On a click, hands the owning panel's current piece to movePanel and then asks the owner to show
 * movePanel.
 */
package com.elrefen.app.management;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class VisibilityHandler extends ButtonAdapter2 {
    final PieceManagePanel panel;

    VisibilityHandler(final PieceManagePanel owner) {
        this.panel = owner;
    }

        @Override
        public void onClick() {
            this.panel.movePanel.setPiece(this.panel.piece);
            this.panel.showPanel(this.panel.movePanel);
        }
}
