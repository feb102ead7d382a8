/*
 * On click, loads the owner's current piece into fortifyButtonGroup before asking the owner to
 * display that group, so it opens with that piece.
 */
package com.elrefen.app.management;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class GuardBonusHandler extends ButtonAdapter2 {
    final PieceManagePanel panel;

    GuardBonusHandler(final PieceManagePanel owner) {
        this.panel = owner;
    }

        @Override
        public void onClick() {
            this.panel.fortifyButtonGroup.setPiece(this.panel.piece);
            this.panel.showPanel(this.panel.fortifyButtonGroup);
        }
}
