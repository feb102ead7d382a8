/*
 * Whenever the dropdown it listens to changes, clears the trade nation selector to index -1,
 * meaning no entry, so a nation must be chosen again.
 */
package com.elrefen.app.diplomacy2;

import com.elvovex.lib.text.editor.field.DropDownListener;

class TradeModelReset implements DropDownListener {

   final DiplomacyMessageDialog screen;
   
   TradeModelReset(final DiplomacyMessageDialog screen) {
      this.screen = screen;
   }

   @Override
   public void onChanged() {
   // no selection...
   screen.tradeNationSelector.setSelectedIndex(-1);
   }
}
