/*
 * Describes the domination victory kind: translation-key strings for name, abbreviation and
 * description, a map-wide flag of true, and a validation that rejects boards without occupiable
 * land.
 */
package com.elrefen.app.goal;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.a.task.TaskException;

/**
 * The domination victory type.
 */
final class DominationType extends VictoryType {
  
  DominationType() {
  }

  @Override
  public void validate(GameState game) throws TaskException {
    // validate
    if (!game.getBoard().hasOccupiableLand()) {
      // Thrown so that isSatisfied reports false for such maps.
      throw new TaskException("NoOccupiableLandOnMap[i18n]: No occupiable land on map.");
    }
  }
  
  @Override
  public String getAbbreviation() {
    return "DominationABBR[i18n]: Dom"; 
  }

  @Override
  public String getName() {
    return "Domination[i18n]: Domination"; 
  }
  
  @Override
  public String getDescription() {
    return "DominationGoalETC[i18n]: Control the whole map for victory.";
  }
  
  @Override
  public boolean isMapWide() {
    // yes
    return true;
  }

}
