/*
 * Describes the capture-the-flag victory kind: its translation-key strings, a check that the board
 * has occupiable land, and a map-wide flag of false, because scoring depends on one tile rather
 * than the whole map.
 */
package com.elrefen.app.goal;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.a.task.TaskException;

/**
 * The capture-the-flag victory type.
 */
final class CaptureTheFlagType extends VictoryType {
  
  CaptureTheFlagType() {
  }

  @Override
  public void validate(GameState game) throws TaskException {
    // validate
    if (!game.getBoard().hasOccupiableLand()) {
      // Uses the same key and message as DominationType, so both kinds fail the same way on maps
      // with no occupiable land.
      throw new TaskException("NoOccupiableLandOnMap[i18n]: No occupiable land on map.");
    }
  }

  @Override
  public String getAbbreviation() {
    return "CaptureTheFlagABBR[i18n]: CtF"; 
  }

  @Override
  public String getName() {
    return "CaptureTheFlag[i18n]: Capture the Flag"; 
  }
  
  @Override
  public String getDescription() {
    return "CaptureTheFlagGoalETC[i18n]: Control a location for a number of turns for victory.";
  }

  @Override
  public boolean isMapWide() {
    // 'only' a particular place
    return false;
  }

}
