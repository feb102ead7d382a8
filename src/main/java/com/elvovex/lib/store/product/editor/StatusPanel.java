/*
 * Shows the status of one owned product. A bold product name sits above a labelled Status row, and
 * a horizontal box closes the panel. update fills both lines from a Deadline and its Product, or
 * clears them when the Deadline is null.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.inventory.Deadline;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.inventory.ProductType;

/**
 * Presents the relevant data for a product item.
 */
public class StatusPanel extends ProductRowView {

	private WeightedLinearLayout spacer = Ui.createLayout(8);
	/**
	 * This is a field initializer, so the line already exists when the constructor appends it
	 * first. detailLabel, by contrast, is created in the constructor just before its row is built.
	 */
	private TextLine productLabel = new TextLine(getBase().getAudio());
	private TextLine detailLabel;
	
	public StatusPanel() {
		this(Registry.DEFAULT);
	}
	
	public StatusPanel(Resolver resolver) {
		super(resolver);
		spacer.append2(productLabel);

		detailLabel = new TextLine(getBase().getAudio());
		// The Status row uses the same pattern as the invoice rows: a spacer of 8, then the
		// caption in two padded layouts, then the value line.
		spacer.append2(Ui.createSpannedRow(".-.", new Element[]{Ui.createSpacer(8), Ui.createPaddedLayout(Ui.createPaddedLayout(new TextLine(getBase().getAudio(), Messages.translate("Status[i18n]: Status") + ":"))), detailLabel}));

		spacer.append2(new OrientedBox(getBase().getMedia(), Orientation.HORIZONTAL));
	}
	
	@Override
	public Element getKey() {
		return spacer;
	}

	@Override
	public void update(Deadline account, Product product) {
		// Whenever account is non-null, product must be non-null too, because its name and type
		// are read.
		if (account != null) {
			productLabel.setText(StringDecorated.bold(Messages.translate(product.getName())));
			// A MEMBERSHIP product shows the deadline date as year-month-day. Any other type shows
			// getTime with an x suffix, so a time of 5 reads 5x.
			detailLabel.setText(StringDecorated.bold(
					product.getType() == ProductType.MEMBERSHIP ? account.getDate().format("{YYYY}-{MM}-{DD}") : account.getTime() + "x"));
		} else {
			// The cast sends each null to setText(CharSequence) to clear both lines.
			productLabel.setText((CharSequence)null);
			detailLabel.setText((CharSequence)null);
		}
	}

}
