/*
 * Scores a nation, or a bundle of nations, by its share of all troops on the board, scaled to the
 * range 1 to 1,000,000,000. Both getScore overloads fetch the board-wide troop total and the
 * counted troops, then hand both to computeScore, which divides and clamps. The shared type object
 * supplies validation and the description text. GoalSerializer saves this goal under id 4, the
 * value getPriority returns.
 */
package com.elrefen.app.goal;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.TradeBundle;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.text.Messages;

/**
 * Goal scored by the share of all troops controlled.
 */
public final class AnnihilationGoal extends VictoryCondition {

  // the type info
  static final KeyValueCodec serializer = new AnnihilationGoalSerializer();
  public static final VictoryType type = new AnnihilationType();

  AnnihilationGoal() {
    super();
  }

  public static AnnihilationGoal create() {
    return new AnnihilationGoal();
  }

  @Override
  protected int getPriority() {
    // GoalSerializer writes this value as the type id and its reader maps 4 back to this class, so
    // it has to stay unique among the goal classes.
    return 4;
  }

  @Override
  public VictoryType getSerializer() {
    return type;
  }
  
  @Override
  protected int getScore(GameState game, Province province) {
    // determine the total troops
    long total = game.getBoard().totalTroops(game);
    long count = province.troopCount(game);
    return this.computeScore(total, count);
  }
  
  @Override
  protected int getScore(GameState game, TradeBundle bundle) {
    // determine the total troops
    long total = game.getBoard().totalTroops(game);
    long count = 0;
    // Troops of every bundle member are summed; a nation listed twice is counted twice.
    for (int i = 0; i < bundle.size(); i++) {
      count += bundle.getItem(i).troopCount(game);
    }
    return this.computeScore(total, count);
  }
  
  private int computeScore(long total, long count) {
    // determine our score (round down for score [1..1,000,000,000], never allow zero)
    long score = 0;
    if (total > 0) {
      // The product is computed in long because count is long, so it does not overflow int; for
      // example, total 400 and count 100 give 250,000,000.
      score = 1_000_000_000 * count / total;
    }
    // Clamps to [1, 1,000,000,000]: zero troops or an empty board yield 1, and a count above the
    // total is capped.
    return score >= 1 ? (score > 1_000_000_000 ? 1_000_000_000 : (int)score) : 1;
  }
  
  @Override
  public String describe(Province province, LocaleSettings locale) {
    // just translate
    return Messages.translateIn(locale, getSerializer().getDescription());
  }

}
