/*
 * Supplies the join panel's seat list from the current game. The seats are the game's nations that
 * are in the game and enabled, in nation order. getSeatCount and getRelationAt apply the same
 * filter, so any index below the count resolves to a nation.
 */
package com.elrefen.app.callback;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.sound.SoundBank;
import com.elrefen.app.ai.MapView;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.ai.training.runner.JoinGamePanel;

/**
 * Join game panel model.
 */
public final class DiplomacyListModel extends SeatPanel<Province> {


  DiplomacyListModel(DiplomacyContext context) {
    super(context);
  }

  
  @Override
  protected MapView getStyle() {
    return (MapView)super.getStyle();
  }
  
  
  @Override
  protected boolean isRandomJoinAllowed() {
    return (getStyle()).getGame().getRuleSet().getFogOfWar();
  }


  @Override
  protected Province getRelationAt(int index) {
    GameState game = (getStyle()).getGame();
    for (int i=0; i<game.getCount(); i++) {
      Province nation = game.getNationAt(i);
      if (nation.isIn(game) && nation.isEnabled()) {
        // Counts down only on matching nations. Example: with A disabled and B and C enabled,
        // index 1 skips A, drops to 0 at B, and returns C.
        if (index == 0) {
          return nation;
        } else {
          index--;
        }
      }
    }
    // Reached when index is at or past getSeatCount().
    throw new RuntimeException("Illegal index encountered: " + index);
  }
  
  
  @Override
  protected int getSeatCount() {
    GameState game = (getStyle()).getGame();
    int count = 0;
    for (int i=0; i<game.getCount(); i++) {
      Province key = game.getNationAt(i);
      if (key.isIn(game) && key.isEnabled()) {
        count++;
      }
    }
    return count;
  }


  @Override
  protected Member getTooltipFor(Province key) {
    Province nation = (getStyle()).getGame().lookup(key.getKey());
    return (nation != null) ? nation.getContent() : null;
  }


  @Override
  protected Picture getLabelFor(Province key) {
    return getStyle().getRegions().getRegionById(key.getRegion()).getPicture();
  }


  @Override
  protected Picture createEmptyView() {
    return SoundBank.getPlaceholder();
  }

  
}
