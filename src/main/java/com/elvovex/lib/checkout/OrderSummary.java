/*
 * Builds the order-summary panel shown inside the payment form and fills it from a PageInfo. The
 * constructor creates four text lines and arranges them in one row: the article name over its
 * price, a horizontal box, a spacer, then the total caption over the total price. update rewrites
 * all four labels, or clears them on null, and getKey hands the row to the hosting view.
 */
package com.elvovex.lib.checkout;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.page.PageInfo;

public class OrderSummary extends PaymentContent {

	// Fields //
	
	private WeightedLinearLayout layout;
	
	private TextLine articleLabel;
	private TextLine totalLabel;
	private TextLine priceLabel;
	private TextLine totalPriceLabel;
	

	// Constructor //

	public OrderSummary() {
		this(Registry.DEFAULT);
	}

	
	public OrderSummary(Resolver registry) {
		// The default colors give the article and price labels one shared value and both total
		// labels another.
		this(registry, 0xff808080, 0xff808080, 0xffd0d0d0, 0xffd0d0d0);
	}
	

	public OrderSummary(Resolver registry, int articleColor, int priceColor, int totalColor, int totalPriceColor) {
		super(registry);

		// The resolver's base must be a ViewSpecParser, whose default font styles every label;
		// otherwise this cast throws ClassCastException.
		ViewSpecParser parser = (ViewSpecParser) getBase();
		
		// create main layout:
		this.layout = Ui.createRow(4);
		
		// create labels:
		this.articleLabel = new TextLine(new LabelSkin(new LabelSkinData(Insets.standard(), parser.getDefaultFont(), articleColor, Alignment.POPULAR, Alignment.POPULAR)));
		this.totalLabel = new TextLine(new LabelSkin(new LabelSkinData(Insets.standard(), parser.getDefaultFont(), totalColor, Alignment.POPULAR, Alignment.POPULAR)));
		// Both price labels are centred, while the article and total captions use the other
		// alignment.
		this.priceLabel = new TextLine(new LabelSkin(new LabelSkinData(Insets.standard(), parser.getDefaultFont(), priceColor, Alignment.CENTRED, Alignment.POPULAR)));
		this.totalPriceLabel = new TextLine(new LabelSkin(new LabelSkinData(Insets.standard(), parser.getDefaultFont(), totalPriceColor, Alignment.CENTRED, Alignment.POPULAR)));
		
		// construct:
		layout.append2(Ui.createSpannedVertical(".-.", Ui.createPaddedLayout(articleLabel), Ui.createSpacer(0), Ui.createPaddedLayout(Ui.createPaddedLayout(priceLabel, 5))));
		layout.append2(new OrientedBox(getBase().getMedia(), Orientation.HORIZONTAL));
		layout.append(Ui.createSpacer(2));
		layout.append2(Ui.createSpannedVertical(".-.", Ui.createPaddedLayout(totalLabel), Ui.createSpacer(0), Ui.createPaddedLayout(Ui.createIndexed(totalPriceLabel, 0xd0000000))));
	}
	
	
	// Methods //
	
	@Override
	public Element getKey() {
		// This row is the element the hosting view displays, so every label change made by update
		// shows up through it.
		return layout;
	}
	
	
	@Override
	public void update(PageInfo paymentData) {
		if (paymentData != null) {
			// get the article:
			String article = paymentData.getLabel();
			// Only the article name goes through translation; prices are parsed for markup but
			// shown as given.
			articleLabel.setText(StringDecorated.parse(Messages.translate(article)));

			// set article total:
			String articleTotal = paymentData.getTitle();
			priceLabel.setText(StringDecorated.parse(articleTotal));

			// set overall total, etc.
			String total = Messages.translate("Total[i18n]: Total") + ": ";
			// The total price shows the same title used for the article price.
			String totalSum = paymentData.getTitle();
			totalLabel.setText(total);
			totalPriceLabel.setText(StringDecorated.parse(totalSum));			
		} else {
			// A null PageInfo clears every label, which is how a PaymentPanel built without data
			// starts out empty.
			articleLabel.setText((CharSequence) null);
			priceLabel.setText((CharSequence) null);
			totalLabel.setText((CharSequence) null);
			totalPriceLabel.setText((CharSequence) null);			
		}
	}
	
}
