/*
 * Carries out a confirmed pillage on the target unit. The controller applies and commits it, an
 * attack animation starts, and the panel is cleared and then set to the target. Cancel does
 * nothing.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.formation.ActionType;
import com.elrefen.app.formation.Unit;

class AttackListener implements PillageListener {
   final MapView game;
   final SettlementPanel owner;

   AttackListener(SettlementPanel panel, MapView match) {
      this.owner = panel;
      this.game = match;
   }

   @Override
   public void onPillageRequested(Unit target) {
      this.game.getController().pillage(target);
      this.game.getController().commit();
      this.game.getAnimator().animate(target, ActionType.ATTACK).start();
      this.owner.setSettlement((Unit)null);
      this.owner.setSettlement(target);
   }

   @Override
   public void onCancel() {
   }
}
