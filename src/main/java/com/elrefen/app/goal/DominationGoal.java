package com.elrefen.app.goal;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.TradeBundle;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.text.Messages;

/**
 * Goal scored by the share of land controlled, protectorates included.
 */
public final class DominationGoal extends VictoryCondition {

  // the type info
  static final KeyValueCodec serializer = new DominationGoalSerializer();
  public static final VictoryType type = new DominationType();

  DominationGoal() {
    super();
  }

  public static DominationGoal create() {
    return new DominationGoal();
  }

  @Override
  protected int getPriority() {
    return 3;
  }

  @Override
  public VictoryType getSerializer() {
    return type;
  }
  
  @Override
  protected int getScore(GameState game, Province province) {
    // determine the total land tiles
    long total = game.getBoard().landTileCount();
    
    // determine the territory size
    long territory = province.territorySize(game);

    // add the territory of protectorates (vassals)
    for (int i = 0; i < game.getCount(); i++) {
      Province target = game.getNationAt(i);
      if (!province.equals(target) && province.getDiplomacy().getStatusWith(target) == DiplomacyStatus.PROTECTORATE) {
        territory += target.territorySize(game);
      }
    }
    
    return this.computeScore(total, territory);
  }
  
  @Override
  protected int getScore(GameState game, TradeBundle bundle) {
    // determine the total land tiles
    long total = game.getBoard().landTileCount();
    
    // determine the territory size
    long territory = 0;
    for (int i = 0; i < bundle.size(); i++) {
      // protectorates are not counted here
      territory += bundle.getItem(i).territorySize(game);
    }
    
    return this.computeScore(total, territory);
  }
  
  /**
   * Score is the share of land tiles held, capped at 1,000,000,000. Example: 40 of 160 tiles gives
   * 250,000,000, and a map with no land gives 1.
   */
  private int computeScore(long total, long count) {
    // determine our score (round down for score [1..1,000,000,000], never allow zero)
    long score = 0;
    if (total > 0) {
      score = 1_000_000_000 * count / total;
    }
    return score >= 1 ? (score > 1_000_000_000 ? 1_000_000_000 : (int)score) : 1;
  }
  
  @Override
  public String describe(Province province, LocaleSettings locale) {
    return Messages.translateIn(locale, 
        "DominationGoalDetailedETC[i18n]: Control the whole map for victory. Protectorates count towards your territory.");
  }

}
