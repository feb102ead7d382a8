package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.game.reward.Format;
import com.elvovex.lib.game.reward.League;
import com.elvovex.lib.game.reward.Tournament;
import com.elvovex.lib.game.reward.TurnLimitedMatch;
import com.elvovex.lib.text.editor.field.DropDownListener;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * Shows or hides form rows to match the selected game type.
 */
class GameFormStateUpdater implements DropDownListener {
	
	final GameSetupForm game;
	final WeightedLinearLayout firstRow;
	final WeightedLinearLayout secondRow;
	final WeightedLinearLayout thirdRow;
	final WeightedLinearLayout fourthRow;
	final WeightedLinearLayout fifthRow;
	final WeightedLinearLayout sixthRow;
	final WeightedLinearLayout seventhRow;
	final WeightedLinearLayout eighthRow;

	GameFormStateUpdater(GameSetupForm game, WeightedLinearLayout firstRow, WeightedLinearLayout secondRow, WeightedLinearLayout thirdRow, WeightedLinearLayout fourthRow, WeightedLinearLayout fifthRow, WeightedLinearLayout sixthRow, WeightedLinearLayout seventhRow, WeightedLinearLayout eighthRow) {
		this.game = game;
		this.firstRow = firstRow;
		this.secondRow = secondRow;
		this.thirdRow = thirdRow;
		this.fourthRow = fourthRow;
		this.fifthRow = fifthRow;
		this.sixthRow = sixthRow;
		this.seventhRow = seventhRow;
		this.eighthRow= eighthRow;
	}

	@Override
	public void onChanged() {
		// visibility: based on game type
		Format gameMode = (Format) game.formTypes.get(game.gameTypes.getSelectedIndex());
		
		// Turn-limited matches show only rows five and six; the description, link and start date
		// are cleared so hidden fields carry no stale text.
		if (gameMode == TurnLimitedMatch.instance) {
			this.firstRow.setVisibility(Visibility.INVISIBLE_GONE);
			this.secondRow.setVisibility(Visibility.INVISIBLE_GONE);
			this.game.description.setText("");
			this.thirdRow.setVisibility(Visibility.INVISIBLE_GONE);
			this.game.link.setText("");
			this.fourthRow.setVisibility(Visibility.INVISIBLE_GONE);
			this.game.startDate.setText("");
			this.fifthRow.setVisibility(Visibility.VISIBLE);
			this.sixthRow.setVisibility(Visibility.VISIBLE);
			this.seventhRow.setVisibility(Visibility.INVISIBLE_GONE);
			this.eighthRow.setVisibility(Visibility.INVISIBLE_GONE);
		} else if (gameMode == Tournament.TYPE) {
			this.firstRow.setVisibility(Visibility.VISIBLE);
			this.secondRow.setVisibility(Visibility.VISIBLE);
			this.thirdRow.setVisibility(Visibility.VISIBLE);
			this.fourthRow.setVisibility(Visibility.VISIBLE);
			this.fifthRow.setVisibility(Visibility.INVISIBLE_GONE);
			this.sixthRow.setVisibility(Visibility.INVISIBLE_GONE);
			this.seventhRow.setVisibility(Visibility.VISIBLE);
			this.eighthRow.setVisibility(Visibility.VISIBLE);
		} else if (gameMode == League.TYPE) {
			this.firstRow.setVisibility(Visibility.VISIBLE);
			this.secondRow.setVisibility(Visibility.VISIBLE);
			this.thirdRow.setVisibility(Visibility.VISIBLE);
			this.fourthRow.setVisibility(Visibility.VISIBLE);
			this.fifthRow.setVisibility(Visibility.INVISIBLE_GONE);
			this.sixthRow.setVisibility(Visibility.INVISIBLE_GONE);
			this.seventhRow.setVisibility(Visibility.VISIBLE);
			this.eighthRow.setVisibility(Visibility.INVISIBLE_GONE);
		} else {
			// Any other type fails at once instead of leaving a mixed visibility state.
			throw new RuntimeException("Form not implemented: " + gameMode);
		}
	}
}
