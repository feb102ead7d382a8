/*
 * Opens the games list dialog for the profiled user when its button is clicked. GamesCallback
 * receives the chosen game. The join state, a null argument and two speed classifiers are passed
 * as they stand, with the user as the last argument.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.cache2.JoinState;
import com.elvovex.lib.game.reward.SpeedClassifier;
import com.elvovex.lib.tournament.ui.GamesListDialog;

class GamesAction extends ButtonAdapter2 {
    
    final UserProfilePanel panel;
    
    GamesAction(UserProfilePanel panel) {
        super();
        this.panel = panel;
    }
    
    @Override
    public void onClick() {
        GamesListDialog.show(new GamesCallback(this), panel.session, JoinState.JOINED, null,
                SpeedClassifier.FLASH_SPEED_SHORT,
                SpeedClassifier.SLOW_SPEED_MEDIUM,
                panel.user);
    }
    
}
