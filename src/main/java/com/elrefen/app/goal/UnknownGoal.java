/*
 * Stands in for a goal whose saved type id was not recognised. It forwards the type, scoring and
 * description to a fresh VictoryCondition from VictoryCondition.create(), and it appends a
 * translated note asking the player to upgrade. Its priority of 0 makes GoalSerializer save it as
 * id 0 with no content.
 */
package com.elrefen.app.goal;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.TradeBundle;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;

/**
 * Placeholder goal used when a goal type cannot be loaded.
 */
final class UnknownGoal extends VictoryCondition {
  
  private VictoryCondition delegate;

  private UnknownGoal() {
  }

  static UnknownGoal createUnknown() {
    UnknownGoal unknown = new UnknownGoal();
    unknown.delegate = VictoryCondition.create();
    return unknown;
  }
  
  @Override
  protected int getPriority() {
    // Zero is outside the ids 1 to 6 that GoalSerializer handles, which sends this goal to the
    // default branch, where it is written without a body.
    return 0;
  }

  @Override
  public VictoryType getSerializer() {
    return delegate.getSerializer();
  }

  @Override
  protected int getScore(GameState game, Province province) {
    return delegate.getScore(game, province);
  }
  
  @Override
  protected int getScore(GameState game, TradeBundle bundle) {
    return delegate.getScore(game, bundle);
  }
  
  /**
   * The delegate's text uses the given locale, but the note is passed to Messages.translate
   * without one.
   */
  @Override
  public String describe(Province province, LocaleSettings locale) {
    // append an upgrade note
    return delegate.describe(province, locale) + 
        " (" + Messages.translate("PleaseUpgradeGoalNoteETC[i18n]: IMPORTANT: please upgrade, you are running an old version and this objective is wrong!") + 
        ")";
  }

}
