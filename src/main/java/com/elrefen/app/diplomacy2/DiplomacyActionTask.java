/*
 * Sends the entry chosen in the dialog when the send button is clicked. For diplomatic actions it
 * gathers up to two settlement objectives with amounts from the trade or support controls, plus
 * the objective nation, and submits them through the game controller. Message, war and cancel
 * entries each call their own controller method instead. Every handled branch then calls update on
 * the controller. The dialog is refreshed at the end, while an unknown entry throws before
 * reaching the refresh.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.options.AchievementBootstrap;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.diplomacy.DiplomaticAction;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class DiplomacyActionTask extends ButtonAdapter2 {

   final DiplomacyMessageDialog screen;
   final MapView session;

   DiplomacyActionTask(DiplomacyMessageDialog screen, MapView session) {
      this.screen = screen;
      this.session = session;
   }

   @Override
   public void onClick() {
   // delegate to the session...
   Object action = screen.availableActions.get(screen.actionSelector.getSelectedIndex());
   if (action instanceof DiplomaticAction) {
      // collect the action parameters...
      Settlement firstObjective = null;
      int firstAmount = 0;
      Settlement secondObjective = null;
      int secondAmount = 0;
      switch ((DiplomaticAction) action) {
         case TRADE_CALL: {
            // first: default unit, second: selected trade nation
            firstObjective = (session.getState().getDefaultUnit());
            firstAmount = screen.itemAmountSpinner.getValue();
            // The trade selector index is passed straight to getCharacterAt, without the one-place
            // shift that the support selector uses.
            secondObjective = session.getState().getCharacterAt(screen.tradeNationSelector.getSelectedIndex());
            secondAmount = screen.cashAmountSpinner.getValue();
            break;
         }
         case TRADE_SELL: {
            // first: selected trade nation, second: default unit
            firstObjective = session.getState().getCharacterAt(screen.tradeNationSelector.getSelectedIndex());
            firstAmount = screen.cashAmountSpinner.getValue();
            secondObjective = session.getState().getDefaultUnit();
            secondAmount = screen.itemAmountSpinner.getValue();
            break;
         }
         case SUPPORT_OFFER: {
            // index 0 is the default unit, the others are nations...
            int index = screen.supportNationSelector.getSelectedIndex();
            if (index == 0) {
               firstObjective = session.getState().getDefaultUnit();
            } else {
               // Support indices are shifted by one to skip the default-unit entry, e.g. index 3
               // reads getCharacterAt(2).
               firstObjective = session.getState().getCharacterAt(index - 1);
            }
            // amount...
            firstAmount = screen.supportAmountSpinner.getValue();
            break;
         }
         case SUPPORT_QUERY: {
            // index 0 is the default unit, the others are nations...
            int index = screen.supportNationSelector.getSelectedIndex();
            if (index == 0) {
               // A query fills only the second objective and amount, so the first pair stays null
               // and zero.
               secondObjective = session.getState().getDefaultUnit();
            } else {
               secondObjective = session.getState().getCharacterAt(index - 1);
            }
            // amount...
            secondAmount = screen.supportAmountSpinner.getValue();
            break;
         }
      }
      // This is read for every diplomatic action. ControlsUpdateTask resets the selector to null
      // on each action change, so it is null unless a nation was picked after the last change.
      Province objectiveNation = (Province) screen.objectiveNationSelector.getSelected();
      // submit action...
      ((GameController) session.getController()).submitAction(screen.selectedNation, (DiplomaticAction) action, firstObjective, firstAmount, secondObjective, secondAmount, null, null, objectiveNation, null);
      // update...
      ((GameController) session.getController()).update();
   } else if (action == DiplomacyMessageDialog.ACTION_SEND_MESSAGE) {
      String message = screen.messageInput.getText().toString();
      // send message
      ((GameController) session.getController()).sendMessage(screen.selectedNation, message);
      // update...
      ((GameController) session.getController()).update();
   } else if (action == DiplomacyMessageDialog.ACTION_DECLARE_WAR) {
      // submit war
      ((GameController) session.getController()).declareWar(screen.selectedNation);
      // update...
      ((GameController) session.getController()).update();
      // play sound...
      GameApp.getSettings2().playSound(SoundBank.diploWarNewMusic);
      // check achievement (war against a nation more than 7 times stronger)
      if (((AchievementBootstrap) GameApp.releaseAudio().getAchievements()).getCounter(AchievementBootstrap.WARMONGER_KEY) <= 0L) {
         // Scores are compared only while the counter is zero or below, so a later qualifying war
         // adds nothing. The scores are read after the war was declared and the controller
         // updated. For example, an own score of 10 against an enemy score of 71 qualifies because
         // 70 < 71, while an enemy score of 70 does not.
         final GameState game = session.getState();
         final Province nation = session.getSelectedProvince();
         final Province enemy = screen.selectedNation;
         if (nation.getScore(game) * 7 < enemy.getScore(game)) {
            ((AchievementBootstrap) GameApp.releaseAudio().getAchievements()).addCount(AchievementBootstrap.WARMONGER_KEY, 1L);
         }
      }
   } else if (action == DiplomacyMessageDialog.ACTION_CANCEL_RELATION) {
      // cancel relation
      ((GameController) session.getController()).cancelRelation(screen.selectedNation);
      // update...
      ((GameController) session.getController()).update();
      // play sound...
      GameApp.getSettings2().playSound(SoundBank.diploCancelMusic);
   } else {
      // Throwing here also skips the dialog refresh below.
      throw new RuntimeException("Dispatch type not implemented: " + action);
   }
   // reload...
   screen.refresh();
   }
}
