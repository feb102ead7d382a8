/*
 * Describes the conqueror victory kind: translation-key strings for name, abbreviation and
 * description, a map-wide flag, and a validation that throws when ArmyStats.hasActive reports
 * false for the game.
 */
package com.elrefen.app.goal;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.a.b.b.a.stats.ArmyStats;
import com.elvovex.lib.a.task.TaskException;

/**
 * The conqueror victory type.
 */
final class ConquerorType extends VictoryType {
  
  ConquerorType() {
  }

  @Override
  public void validate(GameState game) throws TaskException {
    // validate
    if (!ArmyStats.hasActive(game)) {
      throw new TaskException("NoSettlementsOnMap[i18n]: No settlements on map.");
    }
  }

  @Override
  public String getAbbreviation() {
    return "ConquerorABBR[i18n]: Conq"; 
  }

  @Override
  public String getName() {
    return "Conqueror[i18n]: Conqueror"; 
  }

  @Override
  public String getDescription() {
    return "ConquerorGoalETC[i18n]: Control a all settlements for victory.";
  }

  /**
   * True because scoring counts settlements across the whole board.
   */
  @Override
  public boolean isMapWide() {
    // yes
    return true;
  }

}
