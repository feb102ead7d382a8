/*
 * Handles a war target being chosen. It declares war, refreshes the controller, plays the war
 * music and refreshes the view. Then, while the REVAMP_FLAG achievement value is still at or below
 * zero, it compares the local nation's value with the target's.
 */
package com.elrefen.app.callback;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.AchievementBootstrap;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.sound.SoundBank;
import com.elrefen.app.ui.action.WarDeclarationListener;

class TurnEndListener implements WarDeclarationListener {

    final GameTurnController owner;

    TurnEndListener(GameTurnController controller){
        this.owner = controller;
    }

    @Override
    public void onTargetSelected(Province state) {
        owner.getSession().getController().declareWar(state);
        owner.getSession().getController().refresh();
        GameApp.getSettings2().play(SoundBank.diploWarNewMusic);
        owner.refreshView();
        if (((AchievementBootstrap)GameApp.getInstance().getAchievements()).getLong(AchievementBootstrap.REVAMP_FLAG) <= 0) {
            GameState game = owner.getSession().getGame();
            int power1 = owner.getSession().getLocalNation().getValueFor(game);
            int power2 = state.getValueFor(game);
            // The flag is set to 1 only when the target's value is more than seven times the local
            // one. With a local value of 10, a target of 71 sets it (70 < 71) but 70 does not.
            // Once the flag is set, this check is skipped.
            if (power1 * 7 < power2) {
                ((AchievementBootstrap)GameApp.getInstance().getAchievements()).setLong(AchievementBootstrap.REVAMP_FLAG, 1L);
            }

        }
    }

    @Override
    public void onCancel() {
        // A cancelled selection changes nothing and only refreshes the view.
        owner.refreshView();
    }


}
