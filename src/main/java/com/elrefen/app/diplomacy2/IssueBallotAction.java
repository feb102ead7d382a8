/*
 * Issue button action: starts a ballot for the policy at the selector's index and submits it
 * through the GameController. It then disables the selector and the button so the panel cannot
 * issue twice. It relies on a selection being present; the button is enabled only once
 * BallotSelectListener sees a non-negative index.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.a.b.b.a.recognition.Policy;
import com.elrefen.app.a.b.c.alteration.GameController;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class IssueBallotAction extends ButtonAdapter2 {

	final BallotPanel panel;
	final MapView game;
	
	IssueBallotAction(BallotPanel panel, MapView game) {
		this.panel =  panel;
		this.game = game;
	}
	
	@Override
	public void onClick() {
		((GameController) game.getController()).startBallot(Policy.getAll()[panel.issueSelect.getSelectedIndex()]);
		((GameController) game.getController()).submit();
		panel.issueSelect.setState(ButtonState.DISABLED);
		panel.issueButton.setState(ButtonState.DISABLED);
	}

}
