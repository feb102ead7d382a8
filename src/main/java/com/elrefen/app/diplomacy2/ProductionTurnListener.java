/*
 * Connects a FertilityCallback confirmation to the game controller and to the PolicyPanel held in
 * callback.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.sound.SoundBank;
import com.elrefen.app.ui.action.FertilityCallback;

/**
 * Runs the controller's pending actions, plays the music cue and refreshes the panel.
 */
class ProductionTurnListener implements FertilityCallback {

    final PolicyPanel callback;
    final MapView game;

    ProductionTurnListener(PolicyPanel callback, MapView game) {
        this.callback = callback;
        this.game = game;
    }

    @Override
    public void onConfirm() {
        ((GameController)game.getController()).execute();
        ((GameController)game.getController()).update();
        GameApp.getSettings2().play(SoundBank.inputFestivalMusic);
        // Refresh comes last, after execute() and update(), so the panel redraws from the state
        // those calls left.
        callback.refresh();
    }
}
