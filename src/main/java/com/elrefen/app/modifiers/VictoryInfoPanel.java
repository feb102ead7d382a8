/*
 * Vertical panel describing how the current game ends. It shows a padded description of the
 * session's victory condition, a fixed explanation of the points rule, and the turn limit. The
 * constructor builds the labels and refresh fills them from the game state. refresh is public so
 * it can be called again after the state changes.
 */
package com.elrefen.app.modifiers;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.PlainButton;
import com.elrefen.app.ui.profile.SkinnedButton;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class VictoryInfoPanel extends WeightedLinearLayout {

	private MapView game;
	private ColorLabel victoryInfo;
	private ColorLabel victoryLabel;
	private ColorLabel turnLimitLabel;
	
	public VictoryInfoPanel(MapView game) {
		super(Orientation.VERTICAL);
		this.game = game ;
		
		victoryInfo = new ColorLabel();
		addExpanding( new PlainButton( Ui.withPadding( victoryInfo, 12, 12, 10, 10) ));
		
		append2(Ui.verticalGap(7));
		
		// victory
		victoryLabel = new ColorLabel(0xFF808080);
		append2(new SkinnedButton( Messages.translate("Victory[i18n]: Victory"), victoryLabel));
		
		append2(Ui.verticalGap(3));
		
		// turn limit
		turnLimitLabel = new ColorLabel(0xFF808080);
		append2(new SkinnedButton( Messages.translate("MaximumTurns[i18n]: Maximum Turns"), turnLimitLabel));
		
    	refresh();
	}
	
	public void refresh() {
		// victory conditions ---------------------------
		
		victoryInfo.setText(((GameState)game.getGame()).getSession().getDescription(null, LocaleSettings.getLocale()));
		
		victoryLabel.setText(Messages.translate("VictoryETC[i18n]: Victory condition is reached if one or more players (or groups) reach 100 points. " + 
				"The game also ends if one or less players (or groups) are left alive."));

		
		// turn limits ---------------------------
		
		if (!((GameState)game.getGame()).getRuleSet().getTurnRules().getLimit().isUnlimited()) {
			turnLimitLabel.setText(Messages.translateFormat("TurnLimitXETC[i18n]: This game ends at turn {0} if no winner has been found.", ((GameState)game.getGame()).getRuleSet().getTurnRules().getLimit().getValue())); 
		} else {
			turnLimitLabel.setText( Messages.translate("UnlimitedTurnsETC[i18n]: This game has no turn limits.") );
		}
	}
	
}
