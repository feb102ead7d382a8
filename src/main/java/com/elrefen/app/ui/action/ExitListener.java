/*
 * Refreshes the owning settlement panel's view when the cancel callback fires.
 */
package com.elrefen.app.ui.action;

class ExitListener implements DemolishListener {
   final SettlementPanel owner;

   ExitListener(SettlementPanel panel) {
      this.owner = panel;
   }

   @Override
   public void onCancel() {
      this.owner.updateView();
   }
}
