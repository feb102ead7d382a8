/*
 * Updates the achievement counters kept in the app settings once a game has ended, for the nation
 * passed in. The nation's rank comes from the standings of a copy of the state with its pending
 * events applied. Every finished game is counted, and a first place also counts a win and sets the
 * one-time flags, two of which are added to the stats of gameState's current event. Second and
 * third place each have their own counter; a lower rank only adds to the action count.
 */
package com.elrefen.app.ai;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.goal.NationStanding;
import com.elrefen.app.goal.StandingList;
import com.elrefen.app.goal.SupremacyGoal;
import com.elrefen.app.options.AchievementBootstrap;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.players.AiDifficulty;

public final class AchievementTracker {

    /**
     * Does nothing when content is null or the active date is not over; each call counts again, so
     * two calls for one game count it twice.
     */
    public static void checkAchievements(GameState gameState, Province content) {
        if (content != null && gameState.getActiveDate().isOver()) {
            GameState copy = (GameState) GameState.registry.copy(gameState);
            // The rank is taken with the pending events in effect, while the event stats below
            // still go to gameState itself.
            copy.applyPendingEvents();

            // track action
            GameApp.releaseAudio().getSettings().add(AchievementBootstrap.ACTIONS, 1);

            // was first?
            NationStanding info = StandingList.fromContext(copy.getSession()).findStanding(content);
            if (info.getRank() == 1) {

                // increase count
                GameApp.releaseAudio().getSettings().add(AchievementBootstrap.WINS, 1);

                // first win
                if (GameApp.releaseAudio().getSettings().get(AchievementBootstrap.WINS) >= 1 && GameApp.releaseAudio().getSettings().get(AchievementBootstrap.FIRST_WIN) == 0) {
                    GameApp.releaseAudio().getSettings().set(AchievementBootstrap.FIRST_WIN, 1);
                    gameState.getCurrentEvent().getStats().add(AchievementBootstrap.FIRST_WIN, 1);
                }

                // ten wins
                if (GameApp.releaseAudio().getSettings().get(AchievementBootstrap.WINS) >= 10 && GameApp.releaseAudio().getSettings().get(AchievementBootstrap.TEN_WINS) == 0) {
                    GameApp.releaseAudio().getSettings().set(AchievementBootstrap.TEN_WINS, 1);
                    gameState.getCurrentEvent().getStats().add(AchievementBootstrap.TEN_WINS, 1);
                }

                // sparta
                if (Messages.lookupKey(content.getRegion().getName()).equalsIgnoreCase("sparta")) {
                    GameApp.releaseAudio().getSettings().set(AchievementBootstrap.SPARTA, 1);
                }

                // check for inhuman opponents
                boolean allLowerThanInhuman = true;
                // A nation blocks SUPREMACY only if its content is a known AI id at INHUMAN
                // difficulty; the first one found ends the scan.
                for (int i = 0; i < copy.getCount(); i++) {
                    Province c = copy.getNationAt(i);
                    if (AiDifficulty.isKnownId(c.getContent()) && AiDifficulty.findById(c.getContent()) == AiDifficulty.INHUMAN) {
                        allLowerThanInhuman = false;
                        break;
                    }
                }
                if (allLowerThanInhuman && copy.getSession() instanceof SupremacyGoal) {
                    GameApp.releaseAudio().getSettings().set(AchievementBootstrap.SUPREMACY, 1);
                }

            }

            // second place
            if (info.getRank() == 2) {
                GameApp.releaseAudio().getSettings().add(AchievementBootstrap.SECOND_PLACE, 1);
            }

            // third place
            if (info.getRank() == 3) {
                GameApp.releaseAudio().getSettings().add(AchievementBootstrap.THIRD_PLACE, 1);
            }

        }
    }

}
