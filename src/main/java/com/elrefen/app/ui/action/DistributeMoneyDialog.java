/*
 * Confirmation dialog for a nationwide festival that raises happiness. The constructor builds a
 * description, a collapsible effect section holding a cost row and a happiness row, and Party and
 * Cancel buttons. updateEffects fills those rows from QuotaMessage for the current state and
 * selected province. It hides any row with nothing to show and disables Party when the cost
 * exceeds the province's getArmy value. Party goes through DistributeConfirmListener, which closes
 * the dialog and then calls the DistributeCallback, while Cancel only closes it. The constructor
 * leaves both rows empty, so updateEffects or refresh5 must run before the values are filled in.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.action.codec.QuotaMessage;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.ui.profile.CaptionLabel;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.Duration;
import com.elrefen.app.ui.profile.FundsPanel;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elrefen.app.ui.profile.SkinnedButton;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class DistributeMoneyDialog extends ReportDialog {

	// effect
	
	private SkinnedButton effectSection;
	
	// cost
	
	private WeightedLinearLayout costSection;
	private FundsPanel costField;
	
	// happiness
	private WeightedLinearLayout happinessSection;
	private Duration happinessField;

	// OKAY & Cancel button
	
	private HighlightButton partyButton;

	/**
	 * Passes null as the host to ReportDialog; updateEffects later reads game.getState and
	 * game.getSelectedProvince through the inherited game reference.
	 */
	public DistributeMoneyDialog(MapView game, DistributeCallback confirmAction) {
		super(game, null, Messages.translate("DistributeMoney[i18n]: Distribute Money"));
		
		WeightedLinearLayout vertical = Ui.createLayout();
		setContent(vertical);

		WeightedLinearLayout vertical2 = Ui.createLayout();
		vertical.addExpanding(new Frame(vertical2));

		vertical2.add(new ColorLabel(Messages.translate("HoldFestivalEffectETC[i18n]: Do you want to hold a nationwide festival to increase happiness in all your provinces?")));
		vertical2.add(Ui.createGap(10));
		vertical2.add(new ColorLabel(StringDecorated.parse(Messages.translate("LimitationOnceEveryTurnETC[i18n]: {LINE}Limitation{/LINE}: once every turn."))));
		vertical2.addExpanding(Ui.createExpandingSpacer());
		
		// effect
		
		WeightedLinearLayout v3 = Ui.createLayout();
		this.effectSection = new SkinnedButton(Messages.translate("Effect[i18n]: Effect"), v3);
		vertical2.add(effectSection);
		
		// The cost label is built once from this unit's toString, here in the constructor.
		Settlement defaultUnit = game.getState().getDefaultUnit();
		
		costSection = Ui.createHorizontalLayout(); 
		v3.add(costSection);
		costSection.add(new ColorLabel(Messages.translateFormat("CostX[i18n]: Cost {0}", defaultUnit.toString()) + ": ", 0xFF808080));
		costSection.addExpanding(Ui.createExpandingSpacer());
		costField = new FundsPanel(game, null);
		costSection.add(costField);
		costSection.add(new CaptionLabel(Messages.translate("MonetaryCostETC[i18n]: The monetary cost.")));
		
		v3.add(Ui.createGap(5));

		happinessSection = Ui.createHorizontalLayout();
		v3.add(happinessSection);
		happinessSection.add(new ColorLabel(Messages.translate("Happiness[i18n]: Happiness") + ": ", 0xFF808080));
		happinessSection.addExpanding(Ui.createExpandingSpacer());
		happinessField = new Duration();
		happinessSection.add(happinessField);
		happinessSection.add(new CaptionLabel(Messages.translate("TooltipHappinessChangeETC[i18n]: Happiness change.")));
		
		WeightedLinearLayout okayCancel = Ui.createHorizontalLayout();
		vertical.add(Ui.createBoxed(okayCancel));
		
		partyButton = new HighlightButton(Messages.translate("Party[i18n]: Party"), true);
		partyButton.setListener(new DistributeConfirmListener(this, confirmAction));
		// Only the Party button is wrapped for the tutorial, under DISTRIBUTE_ICON; both buttons
		// get a fixed width of 120.
		okayCancel.add(Tutorials.wrap(ActionIcon.DISTRIBUTE_ICON, Ui.createFixedWidth(partyButton, 120)));
		
		HighlightButton cancelButton = new HighlightButton(Messages.translate("Cancel[i18n]: Cancel"));
		cancelButton.setListener(new DistributeCancelListener(this));
		okayCancel.add(Ui.createFixedWidth(cancelButton, 120));
	}
	
	/**
	 * Can be called repeatedly, because each call resets the button state and sets the visibility
	 * of every row and of the effect section.
	 */
	public void updateEffects() {
		// visible records whether any row is shown; if neither row is, the whole effect section is
		// hidden at the end.
		boolean visible = false;
		// Re-enable first so that a DISABLED state left by an earlier, unaffordable cost does not
		// stick once the cost can be paid.
		partyButton.setState(ButtonState.ENABLED);
		
		// set cost
		int cost = QuotaMessage.quotaFor(game.getState(), game.getSelectedProvince());
		// Example: cost 50 with getArmy 30 shows -50 in colour 0xFFFF6000 and disables Party. Cost
		// 30 with getArmy 30 uses 0xFFD0D0D0 and leaves Party enabled. A cost of 0 or below
		// removes the row.
		if (cost > 0) {
			costSection.setVisibility(Visibility.VISIBLE);
			costField.setAmount(-cost);
			costField.setValueColor(cost <= game.getSelectedProvince().getArmy() ? 0xFFD0D0D0 : 0xFFFF6000);
			visible = true;
			if (cost > game.getSelectedProvince().getArmy()) {
				partyButton.setState(ButtonState.DISABLED);
			}
		} else {
			costSection.setVisibility(Visibility.INVISIBLE_GONE);
		}

		// set happiness
		int happiness = QuotaMessage.defaultQuota();
		// defaultQuota takes no arguments, so this row does not depend on the selected province; a
		// value of zero removes the row.
		if (happiness != 0) {
			happinessField.setValue(happiness);
			happinessSection.setVisibility(Visibility.VISIBLE);
			visible = true;
		} else {
			happinessSection.setVisibility(Visibility.INVISIBLE_GONE);
		}
		
		// hide?
		effectSection.setVisibility(visible ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
	}
	

	/** Same as updateEffects. */
	public void refresh5() {
		updateEffects();
	}

}
