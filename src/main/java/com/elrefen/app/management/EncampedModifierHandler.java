/*
 * On a button click, hands the owning panel's current piece to its removeButtonGroup and then asks
 * the panel to show that group.
 */
package com.elrefen.app.management;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class EncampedModifierHandler extends ButtonAdapter2 {
    final PieceManagePanel panel;

    EncampedModifierHandler(final PieceManagePanel owner) {
        this.panel = owner;
    }

        @Override
        public void onClick() {
            this.panel.removeButtonGroup.setPiece(this.panel.piece);
            this.panel.showPanel(this.panel.removeButtonGroup);
        }
}
