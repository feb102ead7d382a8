/*
 * When a building is picked, loads the current settlement and that building into the policy panel,
 * shows the panel, and then closes the trade panel.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.economy.structures.Estate;

class PolicyPanelOpener implements BuildSelectListener {
   final SettlementPanel owner;

   PolicyPanelOpener(SettlementPanel panel) {
      this.owner = panel;
   }

   @Override
   public void onItemSelected(Estate building) {
      this.owner.policyPanel.setSelection(this.owner.settlement, building);
      this.owner.showDialog(this.owner.policyPanel);
      this.owner.tradePanel.close();
   }

   @Override
   public void onCancel() {
   }
}
