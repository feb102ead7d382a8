/*
 * Wraps one Button2 as an image button host. The constructor builds its text renderer from the
 * skin spec and attaches an ImageButtonListener, which reports releases to the stored
 * StateListener. getKey hands out that Button2 as the element to place in a layout. setImage fills
 * its per-state pictures from one source picture.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.display.transform.ColorFillDrawable;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ButtonState5;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.text.layout.MenuItemLayout;
import com.elvovex.lib.text.layout.TextRenderer;

public class ImageButton extends ImageButtonBase {

	/**
	 * Shared static fill drawables passed into every renderer this class builds; shadowColor and
	 * pressedColor use the same value but are separate instances.
	 */
	private static final ColorFillDrawable shadowColor = new ColorFillDrawable(0x80000000);
	private static final ColorFillDrawable highlightColor = new ColorFillDrawable(0xFF00BFF3);
	private static final ColorFillDrawable whiteColor = new ColorFillDrawable(0xFFFFFFFF);
	private static final ColorFillDrawable pressedColor = new ColorFillDrawable(0x80000000);
	
	private Button2 buttonView;
	
	StateListener stateListener;

	public ImageButton() {
		this(Registry.DEFAULT);
	}

	public ImageButton(Resolver registry) {
		super(registry);
		
		// The base resolver is cast to the skin spec so that its icon alignment and normal font
		// (passed twice) seed the item layout.
		ViewSpecParser spec = (ViewSpecParser)getBase();
		TextRenderer renderer = new TextRenderer(new MenuItemLayout(Insets.of(2, 2, 2, 2), Dimension.zero(),
				Indent.zero(), spec.getIconAlignment(), spec.getNormalFont(), spec.getNormalFont(),
				TextPlacement.TEXT_L_VIEW_L, 0xFF000000, Padding.of(0,0),
				shadowColor, 0xFF000000, Padding.of(0,0), shadowColor,
				0xFF000000, Padding.of(0,0), highlightColor,
				0xFF000000, Padding.of(0,0), highlightColor,
				0xFF000000, Padding.of(0,0), whiteColor,
				0xFF000000, Padding.of(0,0), whiteColor,
				0xFF000000, Padding.of(0,0), pressedColor));

		buttonView = new Button2(renderer);
		// The listener keeps a back reference and reads stateListener only when an event arrives,
		// so a listener set after construction still gets releases.
		buttonView.setListener(new ImageButtonListener(this));
	}
	
	@Override
	public Element getKey() {
		return buttonView;
	}

	@Override
	public void setStateListener(StateListener listener) {
		stateListener = listener;
	}

	@Override
	public void setImage(Pict image) {
		if (image != null) {
			buttonView.setImage(ButtonState5.NORMAL, image);
			// Rollover and pressed each show the image in a row after a spacer built from a
			// different value, so every state draws its own composite.
			buttonView.setImage(ButtonState5.ROLLOVER, FontFactory.createRow(FontFactory.createSpacer(0x10FFFFFF), image));
			buttonView.setImage(ButtonState5.PRESSED, FontFactory.createRow(FontFactory.createSpacer(0x20FFFFFF), image));
			buttonView.setImage(FontFactory.createRow(FontFactory.createSpacer(0x20000000), image));
		} else {
			// A null picture clears every per-state image and the stateless one.
			buttonView.setAllImages((Picture)null);
			buttonView.setImage((Picture)null);
		}
	}

}
