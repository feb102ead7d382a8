/*
 * Rebuilds the dialog's input controls whenever the action selection changes. It first hides and
 * clears every optional row (message, effect, objective, trade, support), then reveals only the
 * row the chosen action needs. It also computes the own and opponent happiness values shown in the
 * effect row. Diplomatic actions are found by index in the shared availableActions list, while the
 * three other entries are matched by identity against the dialog's action constants. Trade,
 * support and join-war leave the send button disabled, so separate input listeners decide when it
 * turns on.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.action.codec.DiplomacyMessage;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.DiplomaticAction;
import com.elrefen.app.map.RuleSet;
import com.elvovex.lib.text.editor.field.DropDownListener;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;

class ControlsUpdateTask implements DropDownListener {

   final DiplomacyMessageDialog screen;
   final MapView session;

   ControlsUpdateTask(DiplomacyMessageDialog screen, MapView session) {
      this.screen = screen;
      this.session = session;
   }

   @Override
   public void onChanged() {
   // show basic controls for action
   int index = screen.actionSelector.getSelectedIndex();
   // A negative index means nothing is selected; in that case no control is touched and the
   // previous layout stays as it was.
   if (index >= 0) {
      // enable sending...
      screen.sendButton.setState((index >= 0 ? ButtonState.ENABLED : ButtonState.DISABLED));
      // hide all controls...
      screen.messageRow.setVisibility(Visibility.INVISIBLE_GONE);
      screen.effectRow.setVisibility(Visibility.INVISIBLE_GONE);
      screen.objectiveRow.setVisibility(Visibility.INVISIBLE_GONE);
      // Clearing the selectors and zeroing the spinners here means that switching back to trade or
      // support starts from empty inputs, so the enable checks keep sending off until new values
      // are entered.
      screen.objectiveNationSelector.setSelected(null);
      screen.tradeRow.setVisibility(Visibility.INVISIBLE_GONE);
      screen.tradeNationSelector.setSelectedIndex(-1);
      screen.cashAmountSpinner.setValue(0);
      screen.itemAmountSpinner.setValue(0);
      screen.supportRow.setVisibility(Visibility.INVISIBLE_GONE);
      screen.supportNationSelector.setSelectedIndex(-1);
      screen.supportAmountSpinner.setValue(0);
      // enable relevant controls...
      int happiness = 0;
      int opHappiness = 0;
      boolean showEffect = false;
      // The rules are read once here, but only the declare-war and cancel-relation branches use
      // them.
      RuleSet rules = session.getState().getBoard().getRules();
      // special case for actions...
      Object action = screen.availableActions.get(screen.actionSelector.getSelectedIndex());
      if (action instanceof DiplomaticAction) {
         // Enum values not listed in this switch get no effect row and leave the send button
         // enabled.
         switch ((DiplomaticAction) action) {
            case SUBMIT_OFFER:
            case SUBMIT_DEMAND:
            case ALLIANCE:
            case PEACE:
               // show happiness...
               happiness = DiplomacyMessage.valueForFirst(session.getState(), session.getSelectedProvince(), screen.selectedNation, (DiplomaticAction) action);
               opHappiness = DiplomacyMessage.valueForSecond(session.getState(), session.getSelectedProvince(), screen.selectedNation, (DiplomaticAction) action);
               showEffect = true;
               break;
            case CEASE_FIRE_2:
            case CEASE_FIRE_3:
            case CEASE_FIRE_4:
            case CEASE_FIRE_5:
            case CEASE_FIRE_6:
            case CEASE_FIRE_7:
               // all cease fires show the effect of CEASE_FIRE_2...
               happiness = DiplomacyMessage.valueForFirst(session.getState(), session.getSelectedProvince(), screen.selectedNation, DiplomaticAction.CEASE_FIRE_2);
               opHappiness = DiplomacyMessage.valueForSecond(session.getState(), session.getSelectedProvince(), screen.selectedNation, DiplomaticAction.CEASE_FIRE_2);
               showEffect = true;
               break;
            case TRADE_CALL:
            case TRADE_SELL:
               // nation and cost...
               screen.tradeRow.setVisibility(Visibility.VISIBLE);
               // enabled by the trade input checks
               screen.sendButton.setState(ButtonState.DISABLED);
               break;
            case SUPPORT_OFFER:
            case SUPPORT_QUERY:
               // nation and cost...
               screen.supportRow.setVisibility(Visibility.VISIBLE);
               // enabled by the support input checks
               screen.sendButton.setState(ButtonState.DISABLED);
               break;
            case JOIN_WAR:
               // objective
               screen.objectiveRow.setVisibility(Visibility.VISIBLE);
               // Join war shows the objective selector, which was reset to null above, and gets no
               // effect preview.
               screen.sendButton.setState(ButtonState.DISABLED);
               break;
         }
      } else if (action == DiplomacyMessageDialog.ACTION_SEND_MESSAGE) {
         // message...
         screen.messageRow.setVisibility(Visibility.VISIBLE);
         // no effects...
         showEffect = false;
      } else if (action == DiplomacyMessageDialog.ACTION_DECLARE_WAR) {
         // effects for WAR...
         int count = screen.selectedNation.getDiplomacy().count(DiplomacyStatus.AT_WAR);
         // calculate war cost based on the wars the nation is in...
         happiness = rules.getWarBase() + rules.getWarFactor() * count;
         // The own value grows with the number of wars the target is already fighting: with base
         // 10, factor 5 and two current wars it is 10 + 5 × 2 = 20. The opponent value is the flat
         // war cap.
         opHappiness = rules.getWarCap();
         showEffect = true;
      } else if (action == DiplomacyMessageDialog.ACTION_CANCEL_RELATION) {
         // The cost pair depends on the current relation between the selected province and the
         // target nation.
         switch (session.getSelectedProvince().getDiplomacy().getStatusWith(screen.selectedNation)) {
            case AT_PEACE: {
               happiness = rules.getPeaceCancelCost();
               opHappiness = rules.getPeaceCancelCap();
               break;
            }
            case ALLIANCE: {
               happiness = rules.getAllianceCancelCost();
               opHappiness = rules.getAllianceCancelCap();
               break;
            }
            case PROTECTOR: {
               happiness = rules.getProtectorCancelCost();
               opHappiness = rules.getProtectorCancelCap();
               break;
            }
            case PROTECTORATE: {
               happiness = rules.getProtectorateCancelCost();
               opHappiness = rules.getProtectorateCancelCap();
               break;
            }
            // Any other status, for example being at war, throws here instead of showing a
            // preview.
            default: {
               throw new RuntimeException("We cannot cancel the following relation: " + session.getSelectedProvince().getDiplomacy().getStatusWith(screen.selectedNation));
            }
         }
         showEffect = true;
      } else {
         // show no effects yet
         showEffect = false;
      }
      // Both values are written before the row is made visible, and the row stays hidden whenever
      // no branch set showEffect.
      if (showEffect) {
         // show effect...
         screen.happinessValue.setValue(happiness);
         screen.opponentHappinessValue.setValue(opHappiness);
         screen.effectRow.setVisibility(Visibility.VISIBLE);
      } else {
         // hide effect
         screen.effectRow.setVisibility(Visibility.INVISIBLE_GONE);
      }
   }
   }
}
