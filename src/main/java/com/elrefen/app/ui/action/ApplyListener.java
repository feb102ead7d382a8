/*
 * Reacts to a building picked on the settlement map by loading the current settlement and that
 * building into the trade panel and showing it as a dialog.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.economy.structures.Estate;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.skin.ViewSpecParser;

class ApplyListener implements SettlementMapListener {
   final SettlementPanel owner;

   ApplyListener(SettlementPanel panel) {
      this.owner = panel;
   }

   @Override
   public void onBuildingSelected(Estate building) {
      // The selection is set before the dialog is shown, so the panel opens with the picked
      // building.
      this.owner.tradePanel.setSelection(this.owner.settlement, building);
      this.owner.showDialog(this.owner.tradePanel);
      ((ViewSpecParser)AppContextHolder.getContext()).getDefaultStyle();
   }
}
