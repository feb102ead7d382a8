/*
 * Reacts to a Yay or Nay choice in the vote selector. It lists the outcomes of the ballot kind
 * held in the game's RecognitionState and enables the Vote button. The kind comes from the game
 * state rather than from any selector, because the vote panel only ever concerns the ballot
 * currently under vote.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.a.b.b.a.recognition.Policy;
import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.i18n.context.ListBlock;
import com.elvovex.lib.i18n.context.Reference;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.text.editor.field.DropDownListener;

class VoteSelectListener implements DropDownListener {

	final BallotPanel panel;
	final MapView game;
	
	VoteSelectListener(BallotPanel panel, MapView game) {
		this.panel = panel;
		this.game = game;
	}

	@Override
	public void onChanged() {
		// A negative index, as set by refresh, changes nothing and leaves the Vote button
		// disabled.
		if (panel.voteSelect.getSelectedIndex() >= 0) {
			Policy kind = ((GameState) game.getGame()).getBoard().getRecognition().getKind();
			// show the reactions to chosen options
			panel.voteIcons.setVisibility(Visibility.VISIBLE);
			// put in the options
			((ListBlock) panel.voteIcons.getImage().getElement(0)).clear();
			// Index 0 is Yay, as added by BallotPanel, so it lists the yes outcomes. Any other
			// index lists the no outcomes, after the list has been cleared so earlier choices do
			// not pile up.
			if (panel.voteSelect.getSelectedIndex() == 0) {
				// you choose yes
				for (int i = 0; i < kind.getYesCount(); i++) {
					((ListBlock) panel.voteIcons.getImage().getElement(0)).addItem((Reference) Reference.create().withTarget(kind.getYesOption(i)));
				}
			} else {
				// you choose no
				for (int i = 0; i < kind.getNoCount(); i++) {
					((ListBlock) panel.voteIcons.getImage().getElement(0)).addItem((Reference) Reference.create().withTarget(kind.getNoOption(i)));
				}
			}
			// The button is enabled only after the outcomes for a real choice are shown.
			panel.voteButton.setState(ButtonState.ENABLED);
		}
	}

}
