/*
 * Shows one purchase invoice as a card. The top row holds the bold product name and order value.
 * Labelled rows follow for purchase date, state, price and receiver, then for the store and the
 * store invoice, and a horizontal box closes the card. The constructor builds every row once and
 * keeps the value lines in fields. update fills those lines from an Account and its Product, or
 * blanks them all when the account is null.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.time.TimeFormat;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.chat.ui2.ImageSet;
import com.elvovex.lib.inventory.Account;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.inventory.ProductType;

public class PurchaseInvoicePanel extends PurchaseInvoiceView {
	
	private WeightedLinearLayout spacer = Ui.createLayout(8);
	private TextLine productLabel;
	private TextLine orderLabel;
	private TextLine purchaseDateLabel;
	private TextLine purchaseStateLabel;
	private TextLine purchasePriceLabel;
	private TextLine receiverLabel;
	private TextLine storeLabel;
	private TextLine storeInvoiceLabel;

	/**
	 * The images argument is not read here, so the null that the provider passes makes no
	 * difference.
	 */
	public PurchaseInvoicePanel(ImageSet images) {
		super(Registry.DEFAULT);
		spacer.append2(Ui.verticalGap(5));

		productLabel = new TextLine(getBase().getAudio());
		orderLabel = new TextLine(getBase().getAudio());
		// The first row pairs the product name with the order value; both start empty and are set
		// in update.
		spacer.append2(Ui.rowPair("-.", productLabel, orderLabel));
		spacer.append2(Ui.verticalGap(5));

		purchaseDateLabel = new TextLine(getBase().getAudio());
		// Each detail row follows the same pattern: a spacer of 8, the translated caption with a
		// colon inside two padded layouts, then the value line. The value line is kept in a field
		// so update can set it later.
		spacer.append2(Ui.createSpannedRow(".-.", new Element[]{Ui.createSpacer(8), Ui.createPaddedLayout(Ui.createPaddedLayout(new TextLine(getBase().getAudio(), Messages.translate("PurchaseDate[i18n]: Purchase Date") + ":"))), purchaseDateLabel}));
		purchaseStateLabel = new TextLine(getBase().getAudio());
		spacer.append2(Ui.createSpannedRow(".-.", new Element[]{Ui.createSpacer(8), Ui.createPaddedLayout(Ui.createPaddedLayout(new TextLine(getBase().getAudio(), Messages.translate("PurchaseState[i18n]: Purchase State") + ":"))), purchaseStateLabel}));
		purchasePriceLabel = new TextLine(getBase().getAudio());
		spacer.append2(Ui.createSpannedRow(".-.", new Element[]{Ui.createSpacer(8), Ui.createPaddedLayout(Ui.createPaddedLayout(new TextLine(getBase().getAudio(), Messages.translate("PurchasePrice[i18n]: Purchase Price") + ":"))), purchasePriceLabel}));
		receiverLabel = new TextLine(getBase().getAudio());
		spacer.append2(Ui.createSpannedRow(".-.", new Element[]{Ui.createSpacer(8), Ui.createPaddedLayout(Ui.createPaddedLayout(new TextLine(getBase().getAudio(), Messages.translate("Receiver[i18n]: Receiver") + ":"))), receiverLabel}));
		spacer.append2(Ui.verticalGap(5));

		storeLabel = new TextLine(getBase().getAudio());
		spacer.append2(Ui.createSpannedRow(".-.", new Element[]{Ui.createSpacer(8), Ui.createPaddedLayout(Ui.createPaddedLayout(new TextLine(getBase().getAudio(), Messages.translate("Store[i18n]: Store") + ":"))), storeLabel}));
		storeInvoiceLabel = new TextLine(getBase().getAudio());
		spacer.append2(Ui.createSpannedRow(".-.", new Element[]{Ui.createSpacer(8), Ui.createPaddedLayout(Ui.createPaddedLayout(new TextLine(getBase().getAudio(), Messages.translate("StoreInvoice[i18n]: Store Invoice") + ":"))), storeInvoiceLabel}));
		// The card closes with a horizontal OrientedBox, the same way StatusPanel closes its rows.
		spacer.append2(new OrientedBox(getBase().getMedia(), Orientation.HORIZONTAL));
	}

	@Override
	public Element getKey() {
		return spacer;
	}

	@Override
	public void update(Account account, Product product) {
		// Whenever account is non-null, product must be non-null too, because its name and type
		// are read at once.
		if (account != null) {
			productLabel.setText(StringDecorated.bold(Messages.translate(product.getName())));
			// A MEMBERSHIP product shows getExpiry formatted as a duration. Any other type shows
			// it as a count with an x suffix, so an expiry of 3 reads 3x.
			orderLabel.setText(StringDecorated.bold(product.getType() == ProductType.MEMBERSHIP ?
					TimeFormat.formatDuration(account.getExpiry()) : account.getExpiry() + "x"));
			// The request time is formatted as short month, day and year, and n/a is shown when
			// there is no request time.
			purchaseDateLabel.setText(account.getAccount().getRequestTime() != null ?
					account.getAccount().getRequestTime().format("{MMM} {D}, {YYYY}") : Messages.translate("na[i18n]: n/a"));
			// isUnpaid returning false shows Purchased; returning true shows Refunded.
			purchaseStateLabel.setText(Messages.translate(!account.getAccount().isUnpaid() ?
					"Purchased[i18n]: Purchased" : "Refunded[i18n]: Refunded"));
			// When the account has no product value, n/a is shown; otherwise the value's toString
			// is shown.
			purchasePriceLabel.setText(account.getAccount().getProduct() != null ?
					account.getAccount().getProduct().toString() : Messages.translate("na[i18n]: n/a"));
			// An account with a session is labelled gifted; otherwise it is labelled self.
			receiverLabel.setText(Messages.translate(account.hasSession() ? "gifted[i18n]: gifted" : "self[i18n]: self"));
			storeLabel.setText(account.getAccount().getExchange().toString());
			storeInvoiceLabel.setText(account.getAccount().getOrderId());
		} else {
			// The cast makes each null go to setText(CharSequence), which clears the line.
			productLabel.setText((CharSequence)null);
			orderLabel.setText((CharSequence)null);
			purchaseDateLabel.setText((CharSequence)null);
			purchaseStateLabel.setText((CharSequence)null);
			purchasePriceLabel.setText((CharSequence)null);
			receiverLabel.setText((CharSequence)null);
			storeLabel.setText((CharSequence)null);
			storeInvoiceLabel.setText((CharSequence)null);
		}
	}

}
