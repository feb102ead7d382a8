/*
 * Builds and drives the pay-with-coins view. The constructor reads the given context's store and
 * lays out the price row, a cost box, a shortfall notice and Confirm and Cancel buttons inside a
 * selectable view fixed at 420 by 240. setPrice fills the labels and records the cost. It shows
 * the notice only when the default product's remaining balance is below that cost. The two button
 * listeners read view, cost and listener from this screen to close the view and to pay.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.daemon.Components;

public class PayWithCoinsScreen extends PayWithCoinsController {

	/**
	 * Closed by both button listeners before they do anything else.
	 */
	SingleSelect view;
	
	private TextLine coinsLabel;
	private TextLine costLabel;
	private Button2 confirmButton;
	
	private WeightedLinearLayout notEnoughPanel;
	
	private Components context;
	
	/**
	 * Set by the presenter. Both the confirm path and PurchaseCoinsForwarder call it without a
	 * null check, so it must be set before Confirm is clicked.
	 */
	PayListener listener;
	long cost;
	
	public PayWithCoinsScreen(Components context) {
		this(Registry.DEFAULT, context);
	}
	
	public PayWithCoinsScreen(Resolver resolver, Components context) {
		super(resolver);

		this.context = context;
		
		// The store must already hold details for the default product, because its picture is
		// placed in the first row right away.
		Product product = context.getDialogs().getStore().getDetails(Product.defaultInfo);
		
		WeightedLinearLayout body = Ui.createColumn(8);
		
		coinsLabel = new TextLine(getBase().getAudio());
		body.append2(Ui.createSpannedRow(".-..", Ui.createSpacer(5), coinsLabel, Ui.createSpacer(5), Ui.createSolidBorder(Ui.createFixedSize(Ui.createBoxWith(product.getPict()), 40, 40))));
		body.append2(Ui.createVSpacer(10));
		
		WeightedLinearLayout collectInfo = Ui.createColumn(6);
		body.addExpanding(new IconBox(getBase().getBrushes(), Ui.createPaddedLayout(collectInfo, 20)));
		
		costLabel = new TextLine(getBase().getAudio());
		collectInfo.append2(Ui.createSpannedVertical(".-.", Ui.createCenter(new TextLine(getBase().getAudio(), Messages.translate("Cost[i18n]: Cost") + ":")), Ui.createSpacer(0), costLabel));
		
		notEnoughPanel = Ui.createColumn(4);
		collectInfo.append2(notEnoughPanel);
		notEnoughPanel.append2(Ui.createVSpacer(12));
		notEnoughPanel.append2(Ui.createIndexed(new TextLine(getBase().getAudio(), Messages.translate("NotEnoughCoinsPurchaseETC[i18n]: You do not have enough coins, please select [Confirm] to purchase more coins first.")), 0xFFFF5819));
		
		WeightedLinearLayout sidePanel = Ui.createColumn(4);
		body.append2(Ui.createFrame(sidePanel));
		
		confirmButton = new Button2(getBase().getSettings(), Messages.translate("Confirm[i18n]: Confirm"));
		confirmButton.setListener(new PayConfirmButtonListener(this, context));
		sidePanel.append2(Ui.createButton(confirmButton, 120));
		
		Button2 cancelButton = new Button2(Messages.translate("Cancel[i18n]: Cancel"));
		cancelButton.setListener(new PayCancelListener(this));
		sidePanel.append2(Ui.createButton(cancelButton, 120));
		
		view = new SingleSelect(getBase().getTouch());
		view.setLabel(Messages.translate("PaywithCoins[i18n]: Pay with Coins"));
		view.setSelectedItem(Ui.createFixedSize(body, 420, 240));
	}
	
	@Override
	public void onError(Surface doc) {
		// Adds the built view to the given surface and gives the Confirm button focus.
		doc.addFrame(view);
		confirmButton.requestFocus();
	}
	
	@Override
	public void setListener(PayListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void setPrice(CharSequence price, final long amount) {
		this.coinsLabel.setText(price);
		
		cost = amount;
		// The balance is checked here only to show the notice; the Confirm button compares balance
		// and cost again at click time. Example: remaining 30 with amount 50 makes the notice
		// visible.
		notEnoughPanel.setVisibility(context.getDialogs().getStore().getRemaining(Product.defaultInfo) < amount ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
		// Example: amount 50 fills {0} in the translated "-{0} Coins" format.
		costLabel.setText(Messages.translateFormat("mXCoins[i18n]: -{0} Coins", String.valueOf(amount)));
	}
	
}
