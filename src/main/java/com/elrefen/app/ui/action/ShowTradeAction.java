/*
 * Button click that records the manage step for the tutorial, then loads the current settlement
 * into the manage panel and shows it as a dialog.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ShowTradeAction extends ButtonAdapter2 {
   final SettlementPanel owner;

   ShowTradeAction(SettlementPanel panel) {
      this.owner = panel;
   }

   @Override
   public void onClick() {
      Tutorials.register(ActionIcon.MANAGE);
      this.owner.managePanel.setSettlement(this.owner.settlement);
      this.owner.showDialog(this.owner.managePanel);
   }
}
