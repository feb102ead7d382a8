package com.elrefen.app.diplomacy2;

import com.elvovex.lib.core.gui.widget.component.Callback;

/**
 * Does the same reset as TradeNationReset on the trade nation model.
 */
class TradeModelReset implements Callback {

   final DiplomacyMessageDialog screen;
   
   TradeModelReset(final DiplomacyMessageDialog screen) {
      this.screen = screen;
   }

   @Override
   public void run() {
   // no selection...
   screen.tradeNationSelector.getModel().reset();
   }
}
