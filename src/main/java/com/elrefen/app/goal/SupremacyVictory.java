/*
 * Defines the victory type won by holding a majority of the map: fixed texts, a map-wide flag and
 * a check that the game has something to take.
 */
package com.elrefen.app.goal;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.a.b.b.a.stats.ArmyStats;
import com.elvovex.lib.a.task.TaskException;

/**
 * Victory by controlling a majority of the map.
 */
final class SupremacyVictory extends VictoryType {

    @Override
    public String getName() {
        return "Supremacy[i18n]: Supremacy";
    }

    @Override
    public String getAbbreviation() {
        return "SupremacyABBR[i18n]: Sup";
    }

    @Override
    public String getDescription() {
        return "SupremacyGoalETC[i18n]: Control a majority of the map for victory.";
    }

    @Override
    public boolean isMapWide() {
        return true;
    }

    @Override
    public void validate(GameState game) throws TaskException {
        // Any one of the three is enough; validate throws only when ArmyStats.hasActive, the
        // board's hasSettlements and ArmyStats.hasTarget are all false.
        boolean valid = ArmyStats.hasActive(game)
                || game.getBoard().hasSettlements()
                || ArmyStats.hasTarget(game);
        if (!valid) {
            throw new TaskException("NoOccupiableLandOrSettlementsOnMap[i18n]: No occupiable land, settlements or troops on map.");
        }
    }
}
