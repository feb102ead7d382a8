/*
 * Re-checks the support inputs whenever one of them changes. Sending is enabled only when a nation
 * entry is chosen and the amount is positive. The button is disabled at the start of every call,
 * so any failed check leaves it off.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.diplomacy.DiplomaticAction;
import com.elrefen.app.economy.pricing.Settlement;
import com.elvovex.lib.text.editor.field.DropDownListener;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class SupportEnableTask implements DropDownListener {

   final DiplomacyMessageDialog screen;
   final MapView session;

   SupportEnableTask(DiplomacyMessageDialog screen, MapView session) {
      this.screen = screen;
      this.session = session;
   }

   @Override
   public void onChanged() {
   // enable/disable send button
   screen.sendButton.setState(ButtonState.DISABLED);
   int nation = screen.supportNationSelector.getSelectedIndex();
   if (nation >= 0) {
      if (screen.supportAmountSpinner.getValue() > 0) {
         Object action = screen.availableActions.get(screen.actionSelector.getSelectedIndex());
         if (((DiplomaticAction) action) == DiplomaticAction.SUPPORT_OFFER) {
            Settlement settlement;
            if (nation == 0) {
               // index 0 is the default unit...
               settlement = session.getState().getDefaultUnit();
            } else {
               settlement = session.getState().getCharacterAt(nation - 1);
            }
            // An offer may not exceed the selected province's price for the chosen settlement: an
            // amount of 50 against a price of 40 keeps sending disabled, while 40 enables it. A
            // query has no upper bound.
            if (screen.supportAmountSpinner.getValue() <= session.getSelectedProvince().getPrice(settlement)) {
               screen.sendButton.setState(ButtonState.ENABLED);
            }
         } else {
            // no limit when asking for support...
            screen.sendButton.setState(ButtonState.ENABLED);
         }
      }
   }
   }
}
