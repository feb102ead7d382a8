/*
 * Button click that loads the current settlement into the abandon panel and shows that panel as a
 * dialog.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ShowUpgradeAction extends ButtonAdapter2 {
   final SettlementPanel owner;

   ShowUpgradeAction(SettlementPanel panel) {
      this.owner = panel;
   }

   @Override
   public void onClick() {
      this.owner.abandonPanel.setSettlement(this.owner.settlement);
      this.owner.showDialog(this.owner.abandonPanel);
   }
}
