/*
 * Settlement listener whose selection and cancel callbacks both return at once, so choosing or
 * dismissing a province leaves the owning panel unchanged.
 */
package com.elrefen.app.management;

import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.ui.action.SettlementListener;

class NoOpSelectionListener implements SettlementListener {
    final PieceManagePanel panel;

    NoOpSelectionListener(final PieceManagePanel owner) {
        this.panel = owner;
    }

        @Override
        public void onSelected(Province province) {
            // do nothing
        }

        @Override
        public void onCancel() {
            // do nothing
        }
}
