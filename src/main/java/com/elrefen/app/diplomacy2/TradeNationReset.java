package com.elrefen.app.diplomacy2;

import com.elvovex.lib.core.gui.widget.component.Callback;

/**
 * Clears the trade nation selection when invoked as a callback.
 */
class TradeNationReset implements Callback {

   final DiplomacyMessageDialog screen;
   
   TradeNationReset(final DiplomacyMessageDialog screen) {
      this.screen = screen;
   }

   @Override
   public void run() {
   // no selection...
   screen.tradeNationSelector.getModel().reset();
   }
}
