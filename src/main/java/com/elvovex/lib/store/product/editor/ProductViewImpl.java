/*
 * Builds and drives the default product view: an icon, name, description and status text, a charge
 * button, and an action panel with play and open controls, all inside a ProductStatusUpdater row.
 * setProduct fills the fixed text and resets the cache, the updater rewrites status and buttons on
 * draw, and setOwned toggles the action panel from the current purchase. The package-private
 * fields are read directly by the updater, UnlockAction and PlayClickListener.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ActionButtonBase;
import com.elvovex.lib.ui.widget2.ButtonColor;
import com.elvovex.lib.ui.widget2.PageComponent;
import com.elvovex.lib.ui.widget2.PickerView;
import com.elvovex.lib.color.ColorMath;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.display.transform.MarginWrapper;
import com.elvovex.lib.display.transform.TextLabel;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.ButtonState5;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.inventory.Deadline;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.daemon.Components;

public class ProductViewImpl extends ProductViewBase {
		
	/* Fields */
	
	ProductActionListener listener;
	/**
	 * Set by setOwned; the updater reads it to choose between showing the charge button and
	 * showing the action panel.
	 */
	boolean owned;
	Components store;
	Product product;
	/**
	 * Holds the last purchase expiry the updater rendered; setProduct resets it to Long.MIN_VALUE
	 * so the next draw refreshes.
	 */
	long lastValue;
	private WeightedLinearLayout container;
	private DualDrawableFrame icon;
	private TextLine nameLabel;
	private TextLine descriptionLabel;
	TextLine statusLabel;
	private Button2 buttonPanel;
	MarginWrapper normalStyle;
	MarginWrapper disabledStyle;
	TextLabel normalColor;
	TextLabel disabledColor;
	/**
	 * chargeButton and actionPanel share one stacked slot, and the updater and setOwned decide
	 * which of them is visible.
	 */
	Element chargeButton;
	private ActionButton playButton;
	private SimpleTextLine openButton;
	Element actionPanel;

	/* Construction */
	
	public ProductViewImpl(BargainIcons bargainIcons) {
		this(Registry.DEFAULT, bargainIcons);
	}
	
	public ProductViewImpl(Resolver resources, BargainIcons bargainIcons) {
		super(resources);

		// The cast is needed for getDefaultFont below and throws ClassCastException if the base is
		// another type.
		ViewSpecParser base = (ViewSpecParser)getBase();
		
		container = new ProductStatusUpdater(this, 8, bargainIcons);
		{
			icon = new DualDrawableFrame();
			// The icon edge is 40 on screens up to 1000 wide and 80 above; for example, width 1000
			// gives 40 and width 1080 gives 80.
			int size = Ui.getScreen().getWidth() <= 1000 ? 40 : 80;
			container.append(Ui.createCentered(Ui.createSized(icon, size, size)));
			container.append(Ui.createGap(3));
			{
				LabelSkin audio = ((LabelSkin)getBase().getAudio());
				// The skin's colour is brightened by a factor of 1.25 before the name label is
				// built from it, and the new colour is written into the skin object itself.
				audio.setColor(ColorMath.scaleRgb(audio.getColor(), 1.25f));
				nameLabel = new TextLine(audio);
				descriptionLabel = new TextLine(getBase().getAudio());
				statusLabel = new TextLine(getBase().getAudio());
				container.addExpanding(Ui.createSpannedVertical("..-.", Ui.createPaddedLayout(nameLabel, 3), new OrientedBox(getBase().getMedia(), Orientation.HORIZONTAL), Ui.createPaddedLayout(Ui.createPaddedLayout(descriptionLabel), 3), Ui.createIndexed(Ui.createPaddedLeft(statusLabel, 3), 536870912)));
			}
			container.append(Ui.createGap(3));
			{
				buttonPanel = new Button2(getBase().getSettings());
				{
					buttonPanel.setListener(new UnlockAction(this));
					normalStyle = FontFactory.createEmptyBorder(14);
					disabledStyle = FontFactory.createEmptyBorder(14);
					normalColor = FontFactory.createTextLayout(base.getDefaultFont(), 0xff808080);      // Grey.
					disabledColor = FontFactory.createTextLayout(base.getDefaultFont(), 0xffa0a0a0);    // Light grey.
					// Every button state first gets the disabled picture, then NORMAL is
					// overridden, so only the normal state uses normalStyle and normalColor.
					buttonPanel.setAllImages(FontFactory.createRow(FontFactory.alignTopCenter(disabledStyle), FontFactory.alignBottomCenter(disabledColor)));
					buttonPanel.setImage(ButtonState5.NORMAL, FontFactory.createRow(FontFactory.alignTopCenter(normalStyle), FontFactory.alignBottomCenter(normalColor)));
				}
				// The button is fixed at 80 by 80 and made hidable so that setVisibility can take
				// it out of the layout.
				chargeButton = Ui.createHidable(Ui.createSized(buttonPanel, 80, 80));

				// action panel with the play and open buttons
				ActionButtonBase playIcon = (ActionButtonBase)resolve(ActionButtonBase.FACTORY);
				playButton = new ActionButton(playIcon, ButtonColor.PLAY);
				// Play clicks go through PlayClickListener, which reads store, so store must be
				// set before the button is clicked.
				playButton.setCallback(new PlayClickListener(this));
				openButton = new SimpleTextLine(getBase().getVideo(), Messages.translate("open[i18n]: open") + "...");

				actionPanel = new PickerView((PageComponent)resolve(PageComponent.factory), Ui.createHidable(Ui.createSized(Ui.createAligned(Ui.createLayout("..", playButton, Ui.createAligned(Ui.createTextBox(openButton)))), 72, 80)), 536870912);
				// Both controls sit in one stacked cell, and their visibility decides which one,
				// if either, shows.
				container.append(Ui.createStack("--", chargeButton, actionPanel));
			}
		}
	}

	/* ViewHost */
	
	@Override
	public Element getKey() {
		return container;
	}
	
	/* Mutation */
		
	@Override
	public void setListener(ProductActionListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void setOwned(boolean owned) {
		this.owned = owned;
		// When owned is true, the panel shows only for a valid recorded purchase; if store or
		// product is still null, its visibility is left as it was.
		if (owned) {
			if (store != null && product != null) {
				Deadline deadline = store.getDialogs().getStore().findPurchase(product.getInfo());
				if (deadline != null && deadline.isValid()) {
					actionPanel.setVisibility(Visibility.VISIBLE);
				} else {
					actionPanel.setVisibility(Visibility.INVISIBLE_GONE);
				}
			}
		} else {
			actionPanel.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}
	
	@Override
	public void setProduct(Product product, Components store) {

		this.store = store;
		this.product = product;
		if (product != null) {
			icon.setPrimaryDrawable(product.getPict());
			// The name and the code both go through Messages.translate, and the name is wrapped in
			// BOLD markup.
			nameLabel.setText(StringDecorated.parse("{BOLD}" + Messages.translate(product.getName()) + "{/BOLD}"));
			descriptionLabel.setText(StringDecorated.parse(Messages.translate(product.getCode())));
		} else {
			icon.setPrimaryDrawable((Picture)null);
			nameLabel.setText((CharSequence)null);
			descriptionLabel.setText((CharSequence)null);
		}
		statusLabel.setText((CharSequence)null);
		// Long.MIN_VALUE never equals the updater's no-purchase value of Long.MIN_VALUE + 1, so
		// the next draw rebuilds the status.
		lastValue = Long.MIN_VALUE;
		
		// Both controls start hidden, and the updater reveals the right one on its next draw once
		// store and product are set.
		chargeButton.setVisibility(Visibility.INVISIBLE_GONE);
		actionPanel.setVisibility(Visibility.INVISIBLE_GONE);
		
	}


}
