/*
 * Carries out a confirmed abandon of a unit. The controller applies and commits it, a remove
 * animation starts, the panel's selection is cleared and the panel is refreshed. Cancel does
 * nothing.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.formation.ActionType;
import com.elrefen.app.formation.Unit;

class RemoveListener implements AbandonListener {
   final MapView game;
   final SettlementPanel owner;

   RemoveListener(SettlementPanel panel, MapView match) {
      this.owner = panel;
      this.game = match;
   }

   @Override
   public void onAbandon(Unit city) {
      this.game.getController().abandon(city);
      this.game.getController().commit();
      this.game.getAnimator().animate(city, ActionType.REMOVE).start();
      this.owner.setSettlement((Unit)null);
      this.owner.refresh();
   }

   @Override
   public void onCancel() {
   }
}
