/*
 * Scores a nation, or a bundle of nations, by its share of all settlements on the board, scaled to
 * the range 1 to 1,000,000,000. Both getScore overloads fetch the board-wide settlement total and
 * the counted settlements, then pass both to computeScore. The shared type object supplies
 * validation and the description text. GoalSerializer saves this goal under id 2, the value
 * getPriority returns.
 */
package com.elrefen.app.goal;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.TradeBundle;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.text.Messages;

/**
 * Goal scored by the share of all settlements controlled.
 */
public final class ConquerorGoal extends VictoryCondition {

  // the type info
  static final KeyValueCodec serializer = new ConquerorGoalSerializer();
  public static final VictoryType type = new ConquerorType();

  ConquerorGoal() {
    super();
  }

  public static ConquerorGoal create() {
    return new ConquerorGoal();
  }

  @Override
  protected int getPriority() {
    // GoalSerializer writes this as the type id and reads 2 back as this class, so the value has
    // to stay unique among the goals.
    return 2;
  }

  @Override
  public VictoryType getSerializer() {
    return type;
  }
  
  @Override
  protected int getScore(GameState game, Province province) {
    // determine the total settlements
    long total = game.getBoard().totalSettlements(game);
    long count = province.settlementCount(game);
    return this.computeScore(total, count);
  }
  
  @Override
  protected int getScore(GameState game, TradeBundle bundle) {
    // determine the total settlements
    long total = game.getBoard().totalSettlements(game);
    long count = 0;
    // Settlements of every member are summed; a nation listed twice counts twice.
    for (int i = 0; i < bundle.size(); i++) {
      count += bundle.getItem(i).settlementCount(game);
    }
    return this.computeScore(total, count);
  }
  
  private int computeScore(long total, long count) {
    // determine our score (round down for score [1..1,000,000,000], never allow zero)
    long score = 0;
    if (total > 0) {
      // The arithmetic is done in long; for example, 8 settlements in total and 3 held give
      // 375,000,000.
      score = 1_000_000_000 * count / total;
    }
    // An empty board or zero settlements gives 1, never 0, and a count above the total is capped
    // at 1,000,000,000.
    return score >= 1 ? (score > 1_000_000_000 ? 1_000_000_000 : (int)score) : 1;
  }
  
  /**
   * The province argument is ignored, and the type's generic description is translated for the
   * locale.
   */
  @Override
  public String describe(Province province, LocaleSettings locale) {
    // just translate
    return Messages.translateIn(locale, getSerializer().getDescription());
  }

}
