/*
 * Button click handler that gives removeSelector the owning panel's current piece first and then
 * has the panel show removeSelector.
 */
package com.elrefen.app.management;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class HiddenModifierHandler extends ButtonAdapter2 {
    final PieceManagePanel panel;

    HiddenModifierHandler(final PieceManagePanel owner) {
        this.panel = owner;
    }

        @Override
        public void onClick() {
            this.panel.removeSelector.setPiece(this.panel.piece);
            this.panel.showPanel(this.panel.removeSelector);
        }
}
