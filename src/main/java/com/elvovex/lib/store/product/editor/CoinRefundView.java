/*
 * Builds the refund dialog once, in the constructor. A grid fixed at 420 by 200 holds a header
 * with the message and the default product's picture, a Refund label next to the coin count, and
 * an OK button. The grid sits inside a SingleSelect. onError adds that SingleSelect to a surface
 * and focuses OK. OkButtonListener closes it and then calls the listener stored by setListener.
 * updateAmount only changes the two text lines.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.inventory.Product;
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

public class CoinRefundView extends AbstractCoinRefundView {

	/**
	 * OkButtonListener calls this directly, so it must be set before OK can be clicked.
	 */
	RefundActionListener listener;
	private TextLine refundText, coinsText;
	private Button2 okButton;
	/**
	 * Package-visible so OkButtonListener can close it on OK.
	 */
	SingleSelect resultView;

	public CoinRefundView(Components context) {
		// Uses Registry.DEFAULT as the resolver.
		this(Registry.DEFAULT, context);
	}

	/**
	 * context is read only here, to fetch the default product's picture from the store.
	 */
	public CoinRefundView(Resolver resolver, Components context) {
		super(resolver);

		// load coin info
		Product skin = context.getDialogs().getStore().getDetails(Product.defaultInfo);

		//// result view ////

		WeightedLinearLayout grid = Ui.createVertical(8);

		// header text and icon
		refundText = new TextLine(getBase().getAudio());
		// Header column: spacer, the message line, spacer, then the product picture centred at a
		// fixed 40 by 40.
		grid.append2(Ui.createSpannedVertical(".-..", Ui.createSpacer(5), refundText, Ui.createSpacer(5), Ui.createCenter(Ui.createFixedSize(Ui.createBoxWith(skin.getPict()), 40, 40))));
		grid.append2(Ui.createGap(10));

		//row
		WeightedLinearLayout row = Ui.createVertical(6);
		// The row holding the coin count goes in an IconBox added as the grid's expanding part.
		grid.addExpanding(new IconBox(getBase().getBrushes(), Ui.createMinSize(row, 20)));

		// coins value
		coinsText = new TextLine(getBase().getAudio());
		// The translated Refund label gets a colon appended; coinsText stays empty until
		// updateAmount runs.
		row.append2(Ui.createLayout(".-.",
				Ui.createPaddedLayout(new TextLine(getBase().getAudio(), Messages.translate("Refund[i18n]: Refund") + ":")),
				Ui.createSpacer(0)
				,coinsText));

		// button row
		WeightedLinearLayout buttons = Ui.createColumn(4);
		grid.append2(Ui.createPadded(buttons));

		// ok button
		okButton = new Button2(Messages.translate("OK[i18n]: OK"));
		okButton.setListener(new OkButtonListener(this));
		// The OK button has a fixed width of 120.
		buttons.append2(Ui.createFixedWidth(okButton, 120));

		// fill view
		resultView = new SingleSelect(getBase().getTouch());
		resultView.setLabel(Messages.translate("CoinsRefunded[i18n]: Coins Refunded"));
		// The whole grid becomes the dialog's content at a fixed 420 by 200.
		resultView.setSelectedItem(Ui.createFixedSize(grid, 420, 200));
	}

	@Override
	public void onError(Surface stage) {
		// Adds the dialog to the stage, then focuses OK so it receives input first.
		stage.addFrame(resultView);

		// focus the ok button
		okButton.requestFocus();
	}

	@Override
	public void setListener(RefundActionListener listener) {
		this.listener = listener;
	}

	@Override
	public void updateAmount(CharSequence message, long refund) {
		refundText.setText(message);
		// String.valueOf applies no digit grouping, so with the default pattern a refund of 1500
		// shows as +1500 Coins.
		coinsText.setText(Messages.translateFormat("pXCoins[i18n]: +{0} Coins", String.valueOf(refund)));
	}

}
