/*
 * When a build request is cancelled, the owning settlement panel refreshes its view.
 */
package com.elrefen.app.ui.action;

class CloseAction implements BuildHandler {
   final SettlementPanel owner;

   CloseAction(SettlementPanel panel) {
      this.owner = panel;
   }

   @Override
   public void onCancel() {
      this.owner.updateView();
   }
}
