/*
 * Describes the annihilation victory kind: translation-key strings for its name, abbreviation and
 * description, a map-wide flag, and a check that rejects maps where ArmyStats reports no target.
 */
package com.elrefen.app.goal;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.a.b.b.a.stats.ArmyStats;
import com.elvovex.lib.a.task.TaskException;

/**
 * The annihilation victory type.
 */
final class AnnihilationType extends VictoryType {
  
  AnnihilationType() {
  }

  @Override
  public void validate(GameState game) throws TaskException {
    // validate
    if (!ArmyStats.hasTarget(game)) {
      // The failure is thrown rather than returned, so VictoryType.isSatisfied turns it into
      // false, while direct callers of validate receive the message key.
      throw new TaskException("NoTroopsOnMap[i18n]: No troops on map.");
    }
  }

  @Override
  public String getAbbreviation() {
    return "AnnihilationABBR[i18n]: Ann"; 
  }

  @Override
  public String getName() {
    return "Annihilation[i18n]: Annihilation"; 
  }
  
  @Override
  public String getDescription() {
    return "AnnihilationGoalETC[i18n]: Eliminate all enemy troops for victory.";
  }

  @Override
  public boolean isMapWide() {
    // yes
    return true;
  }

}
