/*
 * Refreshes the settlement panel's view after a build request, whether it was carried out or
 * cancelled, so both outcomes end the same way.
 */
package com.elrefen.app.ui.action;

class DismissListener implements BuildRequestListener {
   final SettlementPanel owner;

   DismissListener(SettlementPanel panel) {
      this.owner = panel;
   }

   @Override
   public void onBuild() {
      this.owner.updateView();
   }

   @Override
   public void onCancel() {
      this.owner.updateView();
   }
}
