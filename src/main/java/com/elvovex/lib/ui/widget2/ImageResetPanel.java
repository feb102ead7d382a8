/*
 * Builds the 46x46 image button behind ImageResetControl, with its state images cut from one icon
 * strip and the held picture kept in the normal-state slot. Releasing the button is handled by
 * ResetConfirm: a double click fires the reset listener, and a single click asks before clearing
 * the picture. setImage and getImage both reach the picture through the button's normal-state
 * image, so they depend on the same wrapper layout.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.display.transform.AlignedWrapper;
import com.elvovex.lib.display.transform.FixedSizeDrawable;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.ui.Ui;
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
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ButtonState5;
import com.elvovex.lib.view.layout.FixedSizeLayout;
import com.elvovex.lib.icon.ImageIcon;

public class ImageResetPanel extends ImageResetBase {
	
	ResetListener resetListener;
	private FixedSizeLayout panel;
	private Button2 buttons;

	public ImageResetPanel(ImageIcon icon) {
		this(Registry.DEFAULT, icon);
	}	
	
	public ImageResetPanel(Resolver resolver, ImageIcon icon) {
		super(resolver);
		ViewSpecParser canvas = (ViewSpecParser) getBase();

		// the icon holds four states side by side
		Scalable drawing = icon.getIcon();
		// The strip is split into four equal frames; for a 184-pixel-wide icon each frame is 46
		// pixels wide and starts at x = 0, 46, 92 or 138.
		final int width = drawing.getWidth() / 4;
		final int height = drawing.getHeight();

		// create button layout	    
		TextRenderer lr = new TextRenderer(new MenuItemLayout(
				Insets.of(8, 9, 8, 11),
				Dimension.of(46, 46), Indent.zero(), canvas.getIconAlignment(), canvas.getNormalFont(), canvas
				.getNormalFont(), TextPlacement.TEXT_L_VIEW_L, -16777216, Padding
				.of(0, 0), new ImageDrawable(drawing, width * 0, 0, width, height),
				-16777216, Padding.of(0, 0), new ImageDrawable(
						drawing, width * 0, 0, width, height), -16777216,
						Padding.of(0, 0), new ImageDrawable(drawing, width * 1, 0, width,
								height), -16777216, Padding.of(0, 0),
								new ImageDrawable(drawing, width * 1, 0, width, height),
								-16777216, Padding.of(0, 0), new ImageDrawable(
										drawing, width * 2, 0, width, height), -16777216,
										Padding.of(0, 0), new ImageDrawable(drawing, width * 2, 0, width,
												height), -16777216, Padding.of(0, 0),
												new ImageDrawable(drawing, width * 3, 0, width, height)));
		// The renderer built above uses frames 0, 0, 1, 1, 2, 2 and 3 for its seven state images,
		// in argument order, and its 46x46 size matches the fixed-size wrapper below.
		this.buttons = new Button2(lr, FontFactory.createGrid(FontFactory.alignMiddle(null)
				, 30, 30));
		// ResetConfirm reads resetListener from this panel when the button is released, so a
		// listener set later still takes effect.
		this.buttons.setListener(new ResetConfirm(this));
		this.panel = Ui.fixedSize(buttons, 46, 46);
	}

	@Override
	public Element getKey() {
		return this.panel;
	}
	
	@Override
	public void setResetListener(ResetListener listener) {
		this.resetListener = listener;
	}

	@Override
	public void setImage(Pict image) {
		// Reaches the normal-state image, unwraps the fixed-size and aligned wrappers, and
		// replaces the inner drawable with the picture.
		FixedSizeDrawable normalImage = (FixedSizeDrawable)this.buttons.getImage(ButtonState5.NORMAL);
		((AlignedWrapper)normalImage.getDrawable()).setDrawable(image);
	}

	@Override
	public Pict getImage() {
		FixedSizeDrawable normalImage = (FixedSizeDrawable)this.buttons.getImage(ButtonState5.NORMAL);
		// The cast to Pict relies on setImage having filled the inner drawable; a null picture
		// comes back as null.
		return (Pict)((AlignedWrapper)normalImage.getDrawable()).getDrawable();
	}
	
}
