/*
 * Draws an action button from a four-by-two grid of cells cut from one folder icon, and hands taps
 * to a TapListener through an ActionRunner. The top row gives four frame layers, and each
 * lower-row cell is paired with one of them in the seven skin rows. setColor picks the button
 * image from imageFactory, sets every frame layer to the colour's RGB value and drops any cached
 * highlight. setHighlighted then shows either that image or an animated wrapper around it, so
 * setColor has to run before setHighlighted.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.icon.EnumIcons;
import com.elvovex.lib.icon.FolderIcon;
import com.elvovex.lib.animation.ease.FrameAnimation;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.display.transform.LayeredDrawable;
import com.elvovex.lib.display.transform.ScaledWrapper;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.layout.MenuItemLayout;
import com.elvovex.lib.text.layout.TextRenderer;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.boot.graphics.Scalable;

/**
 * Action button allows for a callback to run on each tap.
 */
public class ActionButtonImpl extends ActionButtonBase {

	private Button2 view;
	private LayeredDrawable[] frames;
	private Picture image;
	private Picture highlightImage;
	private EnumIcons imageFactory;
	
	public ActionButtonImpl() {
		this(Registry.DEFAULT);
	}

	public ActionButtonImpl(FolderIcon folderIcon, EnumIcons imageFactory) {
		this(Registry.DEFAULT, folderIcon, imageFactory);
	}
	
	public ActionButtonImpl(Resolver resolver) {
		this(resolver, null, null);
	}

	public ActionButtonImpl(Resolver resolver, FolderIcon folderIcon, EnumIcons imageFactory) {
		super(resolver);
		// Assumes the base from the resolver is a ViewSpecParser; any other type makes this cast
		// throw ClassCastException.
		final ViewSpecParser spec = (ViewSpecParser)getBase();
		
		this.imageFactory = imageFactory;
		final Scalable icon = folderIcon.getIcon();
		// The icon is split into four columns and two rows: a 200x80 icon gives 50x40 cells, and
		// integer division drops leftover pixels, so a 203-wide icon still gives 50-wide cells.
		final int imageWidth = icon.getWidth() / 4;
		final int imageHeight = icon.getHeight() / 2;
		// Frame i starts at x = i * imageWidth in the top row; these layers are the ones that
		// setColor changes.
		this.frames = new LayeredDrawable[] {
				new LayeredDrawable(new ImageDrawable(icon, 0 * imageWidth, 0, imageWidth, imageHeight)),
				new LayeredDrawable(new ImageDrawable(icon, 1 * imageWidth, 0, imageWidth, imageHeight)),
				new LayeredDrawable(new ImageDrawable(icon, 2 * imageWidth, 0, imageWidth, imageHeight)),
				new LayeredDrawable(new ImageDrawable(icon, 3 * imageWidth, 0, imageWidth, imageHeight))
		};
		// each row stacks a cell from the lower icon half with its frame
		final TextRenderer skin = new TextRenderer(
				new MenuItemLayout(Insets.of(0, 0, 0, 0), Dimension.zero(), Indent.zero(),
						spec.getMenuItemBackground(), spec.getMenuItemForeground(), spec.getMenuItemForeground(), 
						TextPlacement.TEXT_L_VIEW_L, 0xFFFF0000, Padding.of(0, 0), FontFactory.createRow(new Picture[] { new ImageDrawable(icon, 0 * imageWidth, imageHeight, imageWidth, imageHeight), frames[0] }),
						0xFFFF0000, Padding.of(0, 0), FontFactory.createRow(new Picture[] { new ImageDrawable(icon, 0 * imageWidth, imageHeight, imageWidth, imageHeight), frames[0] }),
						0xFFFF0000, Padding.of(0, 0), FontFactory.createRow(new Picture[] { new ImageDrawable(icon, 1 * imageWidth, imageHeight, imageWidth, imageHeight), frames[1] }),
						0xFFFF0000, Padding.of(0, 0), FontFactory.createRow(new Picture[] { new ImageDrawable(icon, 1 * imageWidth, imageHeight, imageWidth, imageHeight), frames[1] }),
						0xFFFF0000, Padding.of(0, 1), FontFactory.createRow(new Picture[] { new ImageDrawable(icon, 2 * imageWidth, imageHeight, imageWidth, imageHeight), frames[2] }),
						0xFFFF0000, Padding.of(0, 1), FontFactory.createRow(new Picture[] { new ImageDrawable(icon, 2 * imageWidth, imageHeight, imageWidth, imageHeight), frames[2] }),
						0xFFFF0000, Padding.of(0, 0), FontFactory.createRow(new Picture[] { new ImageDrawable(icon, 3 * imageWidth, imageHeight, imageWidth, imageHeight), frames[3] })
						));

		// This Button2 is the element that getKey returns and the target of the listener and image
		// updates below.
		view = new Button2(skin);
	}

	@Override
	public Element getKey() {
		return view;
	}

	@Override
	public void setListener(TapListener callback) {
		// Each call replaces the button's listener with a new ActionRunner that wraps the given
		// one.
		view.setListener(new ActionRunner(this, callback));
	}
	
	@Override
	public void setColor(ButtonColor color) {
		final Picture newImage = imageFactory.getIcon(color);
		this.image = newImage;
		this.highlightImage = null;
		// Every frame gets the same value, alpha included.
		for (int i = 0; i < frames.length; i++) {
			frames[i].setLayer(color.getRgb());
		}
	}
	
	@Override
	public void setHighlighted(boolean highlight) {
		Picture newImage = image;
		if (highlight) {
			// The animated wrapper is built once per colour and cached; setColor clears it so it
			// wraps the current image.
			if (this.highlightImage == null) {
				this.highlightImage = new ScaledWrapper(image, new FrameAnimation(1.0, 0xFF000000).reversePingPong().startLooping());
			}
			newImage = highlightImage;
		}
		// Sets the image set first and then the current image, both to the same picture, plain or
		// highlighted.
		view.setAllImages(newImage);
		view.setImage(newImage);
	}
	
}
