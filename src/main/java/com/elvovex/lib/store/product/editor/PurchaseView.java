/*
 * Purchase view. The constructor only stores the ProductIcon and creates an empty vertical layout.
 * build appends two rows. The first holds a PackPanel built from the cache and repository, a
 * downloadable-content line and a download button. The second is a ContentListView whose renderer
 * draws images cut from the icon picture. getKey exposes the layout.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.b.f.g.ordering.PackPanel;
import com.elvovex.lib.b.f.g.ordering.PackViewBase;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.display.transform.MarginWrapper;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.layout.MenuItemLayout;
import com.elvovex.lib.ui.event.listener.ButtonModel;
import com.elvovex.lib.text.layout.TextRenderer;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ButtonColor;

public class PurchaseView extends AbstractPurchaseView {

	/**
	 * Set by the controller before build; DownloadActionListener reads it when the download button
	 * is pressed.
	 */
	PurchaseViewCallback callback;
	/**
	 * Source picture for every ImageDrawable in build, so it must be non-null when build runs.
	 */
	private ProductIcon skin;
	/**
	 * build only appends, so calling it twice adds both rows again.
	 */
	private WeightedLinearLayout layout;

	public PurchaseView(ProductIcon skin) {
		this(Registry.DEFAULT, skin);
	}

	public PurchaseView(Resolver resolver, ProductIcon skin) {
		super(resolver);

		// set skin
		this.skin = skin;

		// the view
		layout = Ui.createVertical(8);
	}

	@Override
	public Element getKey() {
		return layout;
	}

	@Override
	public void setCallback(PurchaseViewCallback callback) {
		this.callback = callback;
	}

	/**
	 * getBase must be a ViewSpecParser; its text alignment and font style feed the renderer below.
	 */
	@Override
	public void build(PackCache cache, BundleRepository repository) {
		// get the view spec
		ViewSpecParser spec = (ViewSpecParser)getBase();

		// download button...
		final ActionButton button = new ActionButton(ButtonColor.LOAD);
		// The listener reads this view's callback only when pressed.
		button.setCallback(new DownloadActionListener(this));

		// icon box to show
		int boxSize = 42;
		// With boxSize 42, the drawable gets 0, 0, 42 and 30 (42 - 12). The third image below also
		// starts at 30, then uses 42 and 48.
		DualDrawableFrame boxInfo = Ui.createBoxWith(
				new ImageDrawable(skin.getIcon(), 0, 0, boxSize, boxSize - 12));

		// package select panel...
		final PackPanel packPanel = new PackPanel((PackViewBase)DelegatingView.resolver.resolve(PackViewBase.descriptor), boxInfo, cache, repository);

		// First row: the pack panel, a strut of 5, the translated downloadable-content line with a
		// gap of 5 on each side, and the centred download button.
		layout.append2(
			Ui.createLayout(
    			"..-.",
    			Ui.createSlot(packPanel),
    			Ui.createStrut(5),
    			Ui.createSlot(
            		Ui.createRow("...",
            			Ui.createGap(5),
            			Ui.createPaddedLayout(new TextLine(getBase().getAudio(), Messages.translate("DownloadableContentETC[i18n]: Downloadable content..."))),
            			Ui.createGap(5)
            		)
        		),
    			Ui.createCentered(button)
			)
		);

		// content image
		MarginWrapper icon = FontFactory.createMargin(new ImageDrawable(skin.getIcon(), boxSize, 0, 300, 150), 2);

		// icon2 puts the wide image, a spacer wrapped in a margin of 2, and a middle-aligned image
		// in one row. The renderer below uses icon2 for its first two picture slots and icon for
		// the other four. icon is also the ContentListView cellSize, which fixes the row's aspect
		// ratio.
		Picture icon2 = FontFactory.createRow(
			icon,
			FontFactory.createMargin(FontFactory.createSpacer(1610612736), 2),
			FontFactory.alignMiddle(
				new ImageDrawable(skin.getIcon(), 0, boxSize - 12, boxSize, 48)
			)
		);

		// download button
		Button2 button2 = new ContentListView(
				this,
    			new TextRenderer(new MenuItemLayout(
    				Insets.create(),
    				Dimension.create(),
    				Indent.create(),
    				spec.getTextAlignment(),
    				spec.getFontStyle(),
    				spec.getFontStyle(),
    				TextPlacement.TEXT_C_VIEW_L,
    				0,
    				Padding.zero(),
    				icon2,
    				0,
    				Padding.zero(),
    				icon2,
    				0,
    				Padding.zero(),
    				icon,
    				0,
    				Padding.zero(),
    				icon,
    				0,
    				Padding.zero(),
    				icon,
    				0,
    				Padding.zero(),
    				icon
    			)),
				icon
		);
		// Clicks go to a PurchaseConfirmListener holding this view.
		button2.setListener(new PurchaseConfirmListener(this));
		// Appended after the first row, so it sits below it in the vertical layout.
		layout.append2(Ui.createCell(button2, 3, 2, 0, 0));
	}

}
