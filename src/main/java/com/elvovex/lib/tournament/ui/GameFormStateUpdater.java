/*
 * Shows and hides the panels of the game setup form to fit the game type picked in the drop-down.
 * On each change it looks up the Format at the selected index in the form's type list and applies
 * one of three fixed visibility layouts. Any other Format throws.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.game.reward.Format;
import com.elvovex.lib.game.reward.League;
import com.elvovex.lib.game.reward.Tournament;
import com.elvovex.lib.game.reward.TurnLimitedMatch;
import com.elvovex.lib.text.editor.field.DropDownListener;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

class GameFormStateUpdater implements DropDownListener {
	
	/**
	 * The form supplies the selected index, the list of Formats at matching positions, and the
	 * text fields that get cleared.
	 */
	final GameSetupForm game;
	final WeightedLinearLayout iconPanel;
	final WeightedLinearLayout descriptionPanel;
	final WeightedLinearLayout linkPanel;
	final WeightedLinearLayout startDatePanel;
	final WeightedLinearLayout gameStartPanel;
	final WeightedLinearLayout lastJoinablePanel;
	final WeightedLinearLayout maxPlayersPanel;
	final WeightedLinearLayout advancingPanel;

	GameFormStateUpdater(GameSetupForm game, WeightedLinearLayout iconPanel, WeightedLinearLayout descriptionPanel, WeightedLinearLayout linkPanel, WeightedLinearLayout startDatePanel, WeightedLinearLayout gameStartPanel, WeightedLinearLayout lastJoinablePanel, WeightedLinearLayout maxPlayersPanel, WeightedLinearLayout advancingPanel) {
		this.game = game;
		this.iconPanel = iconPanel;
		this.descriptionPanel = descriptionPanel;
		this.linkPanel = linkPanel;
		this.startDatePanel = startDatePanel;
		this.gameStartPanel = gameStartPanel;
		this.lastJoinablePanel = lastJoinablePanel;
		this.maxPlayersPanel = maxPlayersPanel;
		this.advancingPanel= advancingPanel;
	}

	@Override
	public void onChanged() {
		// visibility: based on game type
		Format gameMode = (Format) game.formTypes.get(game.gameTypes.getSelectedIndex());
		
		// Formats are compared by identity with their shared instances, so only those exact
		// objects select a layout.
		if (gameMode == TurnLimitedMatch.instance) {
			this.iconPanel.setVisibility(Visibility.INVISIBLE_GONE);
			this.descriptionPanel.setVisibility(Visibility.INVISIBLE_GONE);
			// Each field hidden in this branch has its text cleared, so earlier input does not
			// stay in fields the user can no longer see or edit. The Tournament and League
			// branches hide panels without clearing anything.
			this.game.description.setText("");
			this.linkPanel.setVisibility(Visibility.INVISIBLE_GONE);
			this.game.link.setText("");
			this.startDatePanel.setVisibility(Visibility.INVISIBLE_GONE);
			this.game.startDate.setText("");
			this.gameStartPanel.setVisibility(Visibility.VISIBLE);
			this.lastJoinablePanel.setVisibility(Visibility.VISIBLE);
			this.maxPlayersPanel.setVisibility(Visibility.INVISIBLE_GONE);
			this.advancingPanel.setVisibility(Visibility.INVISIBLE_GONE);
		} else if (gameMode == Tournament.TYPE) {
			this.iconPanel.setVisibility(Visibility.VISIBLE);
			this.descriptionPanel.setVisibility(Visibility.VISIBLE);
			this.linkPanel.setVisibility(Visibility.VISIBLE);
			this.startDatePanel.setVisibility(Visibility.VISIBLE);
			this.gameStartPanel.setVisibility(Visibility.INVISIBLE_GONE);
			this.lastJoinablePanel.setVisibility(Visibility.INVISIBLE_GONE);
			this.maxPlayersPanel.setVisibility(Visibility.VISIBLE);
			this.advancingPanel.setVisibility(Visibility.VISIBLE);
		} else if (gameMode == League.TYPE) {
			this.iconPanel.setVisibility(Visibility.VISIBLE);
			this.descriptionPanel.setVisibility(Visibility.VISIBLE);
			this.linkPanel.setVisibility(Visibility.VISIBLE);
			this.startDatePanel.setVisibility(Visibility.VISIBLE);
			this.gameStartPanel.setVisibility(Visibility.INVISIBLE_GONE);
			this.lastJoinablePanel.setVisibility(Visibility.INVISIBLE_GONE);
			this.maxPlayersPanel.setVisibility(Visibility.VISIBLE);
			this.advancingPanel.setVisibility(Visibility.INVISIBLE_GONE);
		} else {
			// Reached for any Format the form has no layout for, so adding a type to the list
			// needs a branch here too.
			throw new RuntimeException("Form not implemented: " + gameMode);
		}
	}
}
