/*
 * War declaration dialog: a question naming the target's region, an effect panel with happiness
 * rows and Declare/Cancel buttons. The caller sets the target with onFrame or setItem, and
 * updateView then fills the message and shows or hides each effect row. The ruleset's base value,
 * factor and opponent value decide those rows. DeclareWarAction reads the target field directly
 * when it confirms, and hide() resets the target to null.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.map.RuleSet;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.ui.profile.CaptionLabel;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.Duration;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elrefen.app.ui.profile.SkinnedButton;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class DeclareWarDialog extends ReportDialog {

	/**
	 * Package-private so DeclareWarAction can read the target; null means no target chosen.
	 */
	Province target; 
	
	private TextLine message;
	
	/**
	 * Holds both happiness rows; updateView hides it when neither row is visible.
	 */
	private SkinnedButton effectPanel;
	
		// panel for the happiness change
		private WeightedLinearLayout happinessPanel;
		// happiness change value
		private Duration happinessValue;
		
		// panel for the opponent's happiness change
		private WeightedLinearLayout opponentHappinessPanel;
		// opponent's happiness change value
		private Duration opponentHappinessValue;

	public DeclareWarDialog(final MapView game, final WarDeclarationListener listener) {
		super(game, listener, Messages.translate("DeclareWar[i18n]: Declare War"));		
		
		// primary layout
		WeightedLinearLayout layout = Ui.createWeightedColumn();
		setContent(layout);
		
		// outer frame
		WeightedLinearLayout frameLayout = Ui.createWeightedColumn();
		layout.addExpanding(new Frame(frameLayout));

		// message
		message = new ColorLabel();
		frameLayout.addExpanding(message);
		
		// effect
		WeightedLinearLayout effectLayout = Ui.createWeightedColumn();
		effectPanel = new SkinnedButton(Messages.translate("Effect[i18n]: Effect"), effectLayout);
		frameLayout.append(effectPanel);
		
			// happiness
			happinessPanel = Ui.createWeightedRow();
			effectLayout.append(happinessPanel);
			// The same colour value is used for every caption label in these dialogs.
			happinessPanel.append(new ColorLabel(Messages.translate("Happiness[i18n]: Happiness") + ": ", -8355712));
			happinessPanel.addExpanding(Ui.createExpander());
			happinessValue = new Duration();
			happinessPanel.append(happinessValue);
			happinessPanel.append(new CaptionLabel(Messages.translate("TooltipHappinessChangeETC[i18n]: Happiness change.")));
			
			// opponent happiness
			opponentHappinessPanel = Ui.createWeightedRow();
			effectLayout.append(opponentHappinessPanel);
			opponentHappinessPanel.append(new ColorLabel(Messages.translate("HappinessOpponent[i18n]: Happiness (Opponent)") + ": ", -8355712));
			opponentHappinessPanel.addExpanding(Ui.createExpander());
			opponentHappinessValue = new Duration();
			opponentHappinessPanel.append(opponentHappinessValue);
			opponentHappinessPanel.append(new CaptionLabel(Messages.translate("TooltipHappinessChangeOtherETC[i18n]: Happiness change for the opponent.")));

		
		// button layout
		WeightedLinearLayout buttonLayout = Ui.createWeightedRow();
		layout.append(Ui.createMargin(buttonLayout));
			
		// declare war button
		HighlightButton declareButton = new HighlightButton(Messages.translate("DeclareWar[i18n]: Declare War"), true);
		declareButton.setAction(new DeclareWarAction(this, listener));
		buttonLayout.append(Tutorials.wrap(ActionIcon.DECLARE_WAR_BUTTON, Ui.createFixedWidth(declareButton, 120)));
		
		// cancel button
		HighlightButton cancelButton = new HighlightButton(Messages.translate("Cancel[i18n]: Cancel"));
		cancelButton.setAction(new CancelWarAction(this, listener));
		buttonLayout.append(Ui.createFixedWidth(cancelButton, 120));

		// Target is already null, so this matches and skips updateView, leaving the message and
		// panels as constructed.
		this.onFrame(null);
		
	}
	
	@Override
	public void hide() {
		super.hide();
		// Clear the target so reopening recomputes the view for whatever target is set next.
		this.onFrame(null);
	}

	private void updateView() {
		if (target!=null) {
			message.setText(Messages.translateFormat("DeclareWarOnX[i18n]: Declare War on {0}?", target.getRegion().toString()));

			// get the ruleset
			RuleSet rules = game.getGameState().getBoard().getRuleSet();

			// check visibility of happiness
			boolean visibility;
			// The happiness row shows if either term is non-zero. Example: AT_WAR value 2, factor
			// -3 and base -5 give 2 * -3 + -5 = -11.
			if (rules.getBaseValue()!=0 || rules.getFactor()!=0) {
				int atWar = target.getDiplomacy().getValue(DiplomacyStatus.AT_WAR);
				happinessValue.setValue(atWar * rules.getFactor() + rules.getBaseValue());
				happinessPanel.setVisibility(Visibility.VISIBLE);
				visibility = true;
			} else {
				happinessPanel.setVisibility(Visibility.INVISIBLE_GONE);
				visibility = false;
			}

			// update opponent happiness
			if (rules.getOpponentValue()!=0) {
				opponentHappinessValue.setValue(rules.getOpponentValue());
				opponentHappinessPanel.setVisibility(Visibility.VISIBLE);
				visibility = true;
			} else {
				opponentHappinessPanel.setVisibility(Visibility.INVISIBLE_GONE);
			}
			
			// panel visibility
			effectPanel.setVisibility(visibility ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
			
		} else {
			// Only the message is cleared; row and effect panel visibility keep their last state.
			message.setText(null);
		}
	}
	
	public void onFrame(Province aTarget) {
		// Reference comparison, so setting the same province again does not recompute the effects.
		if (aTarget!=target) {
			target = aTarget;
			updateView();
		}
	}
	

	/** Same as onFrame: the nation the game screen opens the dialog for. */
	public void setItem(Province nation) {
		// Delegates so both entry points share the change check.
		onFrame(nation);
	}
}
