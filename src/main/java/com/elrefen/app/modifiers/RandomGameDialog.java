/*
 * Dialog for starting a random game: it offers two objectives and an AI difficulty, with Start and
 * Cancel buttons. The objective list and both drop-downs go to RandomGameListener, which turns the
 * selected indexes back into a VictoryCondition and an AiDifficulty. Item order must match the
 * players list and AiDifficulty.getValues(), since the listener indexes them directly.
 */
package com.elrefen.app.modifiers;

import com.elrefen.app.goal.AnnihilationGoal;
import com.elrefen.app.goal.SupremacyGoal;
import com.elrefen.app.goal.VictoryCondition;
import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.GameSettings;
import com.elvovex.lib.players.AiDifficulty;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

import java.util.ArrayList;
import java.util.List;

public final class RandomGameDialog extends SelectGroup {
	
	/**
	 * create a new random game dialog.
	 */
	public RandomGameDialog(final PlayerPickListener pickListener) {
		super(Messages.translate("RandomGame[i18n]: Random Game"), new CharSequence[] {
				Messages.translate("Start[i18n]: Start"), Messages.translate("Cancel[i18n]: Cancel")
		});
		
		WeightedLinearLayout layout = Ui.createColumn(6);
		setContent(Ui.withSize(layout, 380, 200));
		
		// objective
		final List players = new ArrayList(4);
		players.add( SupremacyGoal.create() );
		players.add( AnnihilationGoal.create() );
	    
		final DropDownList playerSelect = new DropDownList(players.size() + 1);
		for (int i=0; i<players.size(); i++) {
			playerSelect.addItem(((VictoryCondition)players.get(i)).getName());
		}
		// Index 0, the SupremacyGoal, is preselected.
		playerSelect.setSelectedIndex(0);
		
		WeightedLinearLayout row = Ui.row("..-.",
		        Ui.margin(8),
				Ui.centered(Ui.emphasized(new TextLine(Messages.translate("Objective[i18n]: Objective")))),
		        Ui.createSpacer(0),
		        Ui.withWidth(playerSelect, 250)
			);
		layout.append2(row);
		
		// ai difficulty
		final DropDownList difficultySelect = new DropDownList(AiDifficulty.getValues().length);
		for (int i=0; i<AiDifficulty.getValues().length; i++) {
			difficultySelect.addItem(AiDifficulty.getValues()[i].toString());
		}
	    // The stored value's ordinal picks the item, which only works because items were added in
	    // getValues() order. With no stored value, the default difficulty is chosen.
	    if (((GameSettings)GameApp.getContext().getSettings()).getStorePath() != null) difficultySelect.setSelectedIndex(((GameSettings)GameApp.getContext().getSettings()).getStorePath().ordinal());
	    else difficultySelect.setSelectedIndex(AiDifficulty.getDefault().ordinal());
	    
		layout.append2(Ui.row("..-.",
		        Ui.margin(8),
				Ui.centered(Ui.emphasized(new TextLine(Messages.translate("AIDifficulty[i18n]: AI Difficulty")))),
		        Ui.createSpacer(0),
		        Ui.withWidth(difficultySelect, 250)
			));

	    // The listener treats button 0 as Start and any other button as Cancel.
	    setListener(new RandomGameListener(this, players, playerSelect, difficultySelect, pickListener));
	}
	
}
