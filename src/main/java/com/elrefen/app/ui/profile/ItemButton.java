/*
 * Button whose pictures come from the service bundle of a Province's region, looked up through the
 * MapView's context, drawn over a skin cut from SoundBank's cue slot 12 image. The space flag,
 * fixed at construction, decides whether every state uses the fourth image slice as its
 * background.
 */
package com.elrefen.app.ui.profile;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.ServiceBundle;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.text.layout.TextRenderer;
import com.elvovex.lib.text.layout.MenuItemLayout;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.boot.graphics.Scalable;

public class ItemButton extends Button2 {
	private Province item;
	private MapView gameContext;

	public ItemButton(MapView gameContext) {
		this(gameContext, false);
	}

	public ItemButton(MapView gameContext, boolean space) {
		super(new TextRenderer(createSkin(space)));
		this.gameContext = gameContext;
	}

	/**
	 * Sets both the per-state images and the single image to the bundle's primary picture, so
	 * every state shows the same picture; a null item clears both.
	 */
	public void setItem(Province item) {
		this.item = item;
		if (item != null) {
			ServiceBundle bundle = gameContext.getContext().getBundle(item.getRegion());
			this.setAllImages(bundle.getPrimary());
			this.setImage(bundle.getPrimary());
		} else {
			this.setAllImages((Picture)null);
			this.setImage((Picture)null);
		}
	}

	private static MenuItemLayout createSkin(boolean space) {
		Scalable skinImage = SoundBank.getCueSlot12();
		// The image holds four equal-width slices; w is a quarter of its width, so a 200-pixel
		// image gives w = 50 and the cancel slice spans 150 to 200.
		int w = skinImage.getWidth() / 4;
		int h = skinImage.getHeight();
		
		ImageDrawable cancel = new ImageDrawable(skinImage, w * 3, 0, w, h);
		// Without space, the six state backgrounds use slices 0, 0, 1, 1, 2 and 2 in pairs, and
		// only the last state always uses the cancel slice; with space every state uses it. Both
		// font arguments are the label font.
		return new MenuItemLayout(
				Insets.of(7, 9, 7, 11),
				Dimension.none(),
				Indent.none(),
				((ViewSpecParser) AppContextHolder.getContext()).getTextAlignment(), SoundBank.getLabelFont(), SoundBank.getLabelFont(),
				TextPlacement.TEXT_R_VIEW_L, -16777216, Padding.of(0, 0), (space) ? cancel : new ImageDrawable(skinImage, w * 0, 0, w, h),
				-16777216, Padding.of(0, 0), (space) ? cancel : new ImageDrawable(skinImage, w * 0, 0, w, h),
				-16777216, Padding.of(0, 0), (space) ? cancel : new ImageDrawable(skinImage, w * 1, 0, w, h),
				-16777216, Padding.of(0, 0), (space) ? cancel : new ImageDrawable(skinImage, w * 1, 0, w, h),
				-16777216, Padding.of(0, 1), (space) ? cancel : new ImageDrawable(skinImage, w * 2, 0, w, h),
				-16777216, Padding.of(0, 1), (space) ? cancel : new ImageDrawable(skinImage, w * 2, 0, w, h),
				-16777216, Padding.of(0, 0), cancel);
	}

	/** The panel the button is shown in; null while it is not shown in one. */
	public com.elvovex.lib.ui.pane.Panel getContent() {
		// The root window is type-checked before the cast, so any other kind of root window gives
		// null instead of a ClassCastException.
		return getRootWindow() instanceof com.elvovex.lib.ui.pane.Panel ? (com.elvovex.lib.ui.pane.Panel) getRootWindow() : null;
	}

	/** Same as setListener. */
	public void addListener(com.elvovex.lib.text.editor.field.ButtonListener3 listener) {
		setListener(listener);
	}

}
