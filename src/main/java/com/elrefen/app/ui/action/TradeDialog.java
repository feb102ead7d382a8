/*
 * Dialog for entering how much of one good to buy or sell. The constructor builds the amount
 * selector with step buttons, the price and total labels, and the Submit and Cancel buttons.
 * TradeAmountListener and TradeSubmitAction read the package-visible fields good, buying,
 * amountField, totalLabel and submitButton directly. setTrade stores the good and direction, then
 * calls refreshLabels, which sets the title, text, price and maximum from the demand model. hide
 * resets the dialog to no good.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.pricing.DemandModel;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.ui.profile.ChoiceList;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elrefen.app.ui.profile.SizedPanel;
import com.elrefen.app.ui.profile.SkinnedButton;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.tutorial.Tutorials;

public class TradeDialog extends ReportDialog {

	// the current trade or null if no trade selected
	boolean buying;
	Settlement good;
	
	// panel contents
	private TextLine description;
	SizedPanel amountField;
	private ColorLabel priceLabel;
	ColorLabel totalLabel;
	Element submitButton;
	
	public TradeDialog(MapView gameView, TradeListener tradeListener) {
		super(gameView, tradeListener, null, 500, 370);
		
		// template layout
		WeightedLinearLayout layout = Ui.vertical();
		this.setContent(layout);
		
		// good / amount
		WeightedLinearLayout amountEntry = Ui.vertical();
		layout.addWeighted(new Frame(Tutorials.wrapAt(ActionIcon.TRADE_AMOUNT, amountEntry, 0, 167)));
		description = new ColorLabel();
		amountEntry.add(description);
		amountEntry.addWeighted(Ui.glue());

		// amount panel 
		amountField = new SizedPanel(0, 10000);
		// The change listener keeps the total label and the submit button's enabled state in step
		// with the amount.
		amountField.addChangeListener(new TradeAmountListener(this, gameView));
		amountField.addDecrement(-10, "<");
		amountField.addDecrement(-100, "<<");
		amountField.addDecrement(-1000, "<<<");
		amountField.addIncrement(10, ">");
		amountField.addIncrement(100, ">>");
		amountField.addIncrement(1000, ">>>");
		
		priceLabel = new ColorLabel(0xFF808080);
		totalLabel = new ColorLabel(0xFF00AEEF);
		amountEntry.add(new SkinnedButton(Messages.translate("TradeVolume[i18n]: Trade Volume"), Ui.arrange("....", amountField, Ui.spacer(4), Ui.pad(new ChoiceList(Orientation.HORIZONTAL), 8, 8, 0, 0), Ui.pad(Ui.compose("..-", new Element[]{new ColorLabel(Messages.translate("Total[i18n]: Total") + " ", 0xFF808080), priceLabel, Ui.expand(totalLabel)}), 10, 10, 7, 7))));

		// bottom buttons
		WeightedLinearLayout buttonPanel = Ui.horizontal();
		layout.add(Ui.buttonBar(buttonPanel));
		
		// submit
		HighlightButton submit = new HighlightButton(Messages.translate("Submit[i18n]: Submit"), true);
		submit.setAction(new TradeSubmitAction(this, gameView, tradeListener));
		// submitButton stores the fixed-width wrapper, and that wrapper is what
		// TradeAmountListener enables or disables.
		this.submitButton = Ui.fixedWidth(Tutorials.wrap(ActionIcon.TRADE_SUBMIT, submit), 120);
		buttonPanel.add(this.submitButton);

		// cancel
		HighlightButton cancel = new HighlightButton(Messages.translate("Cancel[i18n]: Cancel"));
		cancel.setAction(new TradeCancelAction(this, tradeListener));
		buttonPanel.add(Ui.fixedWidth(cancel, 120));
		
		// initial trade update
		this.setTrade(null, true);
	}
	
	@Override
	public void hide() {
		super.hide();
		
		// remove selected trade action
		this.setTrade(null, true);
	}
	
	private void refreshLabels() {
		// With a good set, both branches reset the amount to zero before setting the maximum, so
		// each trade starts from zero. Focus then moves to the input.
		if (good != null) {
			GameState gameState = game.getState();
			DemandModel demand = gameState.getBoard().getDemandModel();
			Province province = game.getProvince();
			
			if (buying) {
				setTitle(Messages.translate("TradeBuy[i18n]: Trade: Buy"));
				description.setText(Messages.translateFormat("TradeBuyXETC[i18n]: Enter amount of {0} to buy.", good.toString()));
				amountField.setValue(0);
				amountField.setMaximum(demand.maxTradeAmount(good, province, true));
				priceLabel.setText("(" + Messages.translate("Price[i18n]: Price") + ": " + demand.describePrice(good, true) + "): ");
			} else {
				setTitle(Messages.translate("TradeSell[i18n]: Trade: Sell"));
				description.setText(Messages.translateFormat("TradeSellXETC[i18n]: Enter amount of {0} to sell.", good.toString()));
				amountField.setValue(0);
				amountField.setMaximum(demand.maxTradeAmount(good, province, false));
				priceLabel.setText("(" + Messages.translate("Price[i18n]: Price") + ": " + demand.describePrice(good, false) + "): ");
			}
			amountField.getInput().requestFocus();
		} else {
			setTitle((CharSequence)null);
			description.setText((CharSequence)null);
			amountField.setValue(0);
		}
	}
	
	/**
	 * This always refreshes, even for the same good and direction, so calling it again resets the
	 * amount to zero.
	 */
	public void setTrade(Settlement good, boolean buying) {
		// set new good and direction
		this.buying = buying;
		this.good = good;
		
		// update labels for the new trade
		this.refreshLabels();
	}
	
}
