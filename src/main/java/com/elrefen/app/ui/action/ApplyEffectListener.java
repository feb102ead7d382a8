/*
 * Handles the confirm and cancel outcomes of the enact dialog for the settlement the panel
 * currently shows. On confirm it plays a sound, applies the building to that settlement through
 * the game controller and commits, then sets the settlement again so the panel updates. When the
 * building's looked-up name contains "fertility", it also adds one step to an achievement.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.economy.structures.Building;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.AchievementBootstrap;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.TextUtil;

class ApplyEffectListener implements EnactCallback {
   final MapView game;
   final SettlementPanel owner;

   ApplyEffectListener(SettlementPanel panel, MapView match) {
      this.owner = panel;
      this.game = match;
   }

   @Override
   public void onEnact(Building building) {
      SoundBank.getEffectSlot5().play();
      this.game.getController().enact(this.owner.settlement, building);
      this.game.getController().commit();
      Unit selected = this.owner.settlement;
      // The unit is kept in a local before the panel is cleared, so the second call passes a value
      // that differs from the current one even though the settlement is the same.
      this.owner.setSettlement((Unit)null);
      this.owner.setSettlement(selected);
      String lowerName = TextUtil.toLowerCase(Messages.lookupKey(building.getName()));
      // The match is made on the lower-cased text returned by the message lookup, and each
      // matching enact adds exactly one to the counter.
      if (lowerName.contains("fertility")) {
         ((AchievementBootstrap)GameApp.releaseAudio().getAchievements())
            .increment(AchievementBootstrap.FERTILITY, 1L);
      }
   }

   @Override
   public void onCancel() {
   }
}
