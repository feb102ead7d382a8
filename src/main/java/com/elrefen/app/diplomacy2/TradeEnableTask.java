/*
 * Re-checks the trade inputs on each change. Sending is disabled first and is enabled only when a
 * trade nation is chosen, the cash and item amounts are both positive, and the capped amount fits
 * the province's limit.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.diplomacy.DiplomaticAction;
import com.elrefen.app.economy.pricing.Settlement;
import com.elvovex.lib.text.editor.field.DropDownListener;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class TradeEnableTask implements DropDownListener {

   final DiplomacyMessageDialog screen;
   final MapView session;

   TradeEnableTask(DiplomacyMessageDialog screen, MapView session) {
      this.screen = screen;
      this.session = session;
   }

   @Override
   public void onChanged() {
   // enable/disable send button
   screen.sendButton.setState(ButtonState.DISABLED);
   int nation = screen.tradeNationSelector.getSelectedIndex();
   if (nation >= 0) {
      if (screen.cashAmountSpinner.getValue() > 0 && screen.itemAmountSpinner.getValue() > 0) {
         Object action = screen.availableActions.get(screen.actionSelector.getSelectedIndex());
            if (((DiplomaticAction) action) == DiplomaticAction.TRADE_CALL) {
               // item amount must not exceed the army...
               if (screen.itemAmountSpinner.getValue() <= session.getSelectedProvince().getArmy()) {
                  screen.sendButton.setState(ButtonState.ENABLED);
               }
            } else {
               // cash amount must not exceed what is available for the selected nation...
               Settlement settlement = session.getState().getCharacterAt(nation);
               if (screen.cashAmountSpinner.getValue() <= session.getSelectedProvince().getPrice(settlement)) {
                  screen.sendButton.setState(ButtonState.ENABLED);
               }
            }
         }
      }
   }
}
