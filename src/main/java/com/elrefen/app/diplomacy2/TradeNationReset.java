/*
 * Resets the trade nation selector to index -1, meaning no selection, each time its dropdown
 * changes, just as TradeModelReset does.
 */
package com.elrefen.app.diplomacy2;

import com.elvovex.lib.text.editor.field.DropDownListener;

class TradeNationReset implements DropDownListener {

   final DiplomacyMessageDialog screen;
   
   TradeNationReset(final DiplomacyMessageDialog screen) {
      this.screen = screen;
   }

   @Override
   public void onChanged() {
   // no selection...
   screen.tradeNationSelector.setSelectedIndex(-1);
   }
}
