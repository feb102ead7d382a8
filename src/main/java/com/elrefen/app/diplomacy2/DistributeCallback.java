/*
 * Handles confirmation of the distribute money dialog. It asks the nation controller to distribute
 * money, commits the change, plays a music cue and refreshes the policy panel.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.game.model.control.NationController;
import com.elrefen.app.sound.SoundBank;

/**
 * The interface has the same simple name as this class, so it has to be written with its full
 * package name.
 */
class DistributeCallback implements com.elrefen.app.ui.action.DistributeCallback {
	final PolicyPanel treasury;
	final MapView game;

	DistributeCallback(PolicyPanel treasury, MapView game) {
		this.treasury = treasury;
		this.game = game;
	}
	
	@Override
	public void onConfirm() {
        ((NationController) game.getController()).distributeMoney();
		((NationController) game.getController()).commit();
		GameApp.getSettings2().play(SoundBank.inputFestivalMusic);
		// The refresh comes last so that the panel's buttons are checked again after the commit.
		treasury.refresh();
	}
}
