/*
 * Vote button action: sends a yes vote when index 0 (Yay) is selected and a no vote for any other
 * index. It submits through the GameController, plays the election sound, and then disables the
 * selector and the button so the same vote is not sent twice.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.game.GameApp;
import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class VoteBallotAction extends ButtonAdapter2 {

	final BallotPanel panel;
	final MapView game;
	
	VoteBallotAction(BallotPanel panel, MapView game) {
		this.panel =  panel;
		this.game = game;
	}
	
	@Override
	public void onClick() {
		((GameController) game.getController()).setYesVote(panel.voteSelect.getSelectedIndex() == 0);
		((GameController) game.getController()).submit();
		GameApp.getSettings2().play(SoundBank.inputElectionMusic);
		panel.voteSelect.setState(ButtonState.DISABLED);
		panel.voteButton.setState(ButtonState.DISABLED);
	}

}
