/*
 * Describes the defense victory type: its translation-key name, abbreviation and description, that
 * it is not map-wide, and a check that rejects boards without occupiable land.
 */
package com.elrefen.app.goal;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.a.task.TaskException;

final class DefenseType extends VictoryType {
    @Override
    public void validate(GameState game) throws TaskException {
        // Validation reports the missing land by throwing a TaskException with a translation key,
        // not by returning false.
        if (!game.getBoard().hasOccupiableLand()) {
            throw new TaskException("NoOccupiableLandOnMap[i18n]: No occupiable land on map.");
        }
    }

    @Override
    public boolean isMapWide() {
        return false;
    }

    @Override
    public String getAbbreviation() {
        return "DefenseABBR[i18n]: Def";
    }

    @Override
    public String getName() {
        return "Defense[i18n]: Defense";
    }

    @Override
    public String getDescription() {
        return "DefenseGoalETC[i18n]: Defense vs. Offense between two parties with limited turns.";
    }
}
