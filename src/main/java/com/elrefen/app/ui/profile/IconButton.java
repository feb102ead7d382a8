package com.elrefen.app.ui.profile;

import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.animation.ease.ScaleFactory;
import com.elvovex.lib.font.StyledTextLayout;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.display.transform.EmptyDrawable;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.display.transform.MarginWrapper;
import com.elvovex.lib.display.transform.NineCellLayout;
import com.elvovex.lib.ui.media.align.HorizontalPlacement;
import com.elvovex.lib.ui.media.align.VerticalPlacement;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Anchor;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.SizeLimit;
import com.elvovex.lib.alert.skin.TitleBarSkin;
import com.elvovex.lib.alert.skin.TitleBarStyle;
import com.elvovex.lib.ui.select.BasePanel;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.gui.component.Element;

/**
 * Button with an optional label.
 */
public abstract class IconButton extends SingleSelect {

	protected IconButton(ActionCallback action, int width, int height) {
		this(action, width, height, null);
	}

	/**
	 * A null text leaves the button without a label.
	 */
	protected IconButton(ActionCallback action, int width, int height, CharSequence text) {
		super(new TitleBarSkin(createBackground(width, height)));
		
		setLabel(text);
		setAction(action);
	}
	
	private static TitleBarStyle createBackground(int width, int height) {
		Scalable desktop = SoundBank.getCueSlot2();
		Scalable highlight = SoundBank.getCueSlot3();
		
		// The highlight strip holds three equal frames, for up, over and down. A width of 90 gives
		// 30-pixel frames at x = 0, 30 and 60.
		final int iconLength = highlight.getWidth()/3;
		final int iconHeight = highlight.getHeight();

		// create layout
		return new TitleBarStyle(
		// first some general properties
		new ScaleFactory(0.1, false, 0.8f),	// animate buttons
		new NineCellLayout(desktop,
				0, 13, 20, 68,	// x cells
				0, 54, 57, 71),	// y cells
				Insets.of(7, 35, 55, 9),	// title padding
				Dimension.of(width, height),	// preferred size
				SizeLimit.of(width, height),	// min/max size limit
				((ViewSpecParser) AppContextHolder.getContext()).getBackground(),	// media background
				((ViewSpecParser) AppContextHolder.getContext()).getTextAlignment(),	// line font
				new Anchor(HorizontalPlacement.RIGHT, VerticalPlacement.TOP, 0, 0),	// menu anchor
				// sliced backgrounds
				new MarginWrapper(new ImageDrawable(highlight, iconLength * 0, 0, iconLength, iconHeight), 20, 6, 4, 20),	// up background
				new MarginWrapper(new ImageDrawable(highlight, iconLength * 1, 0, iconLength, iconHeight), 20, 6, 4, 20),	// over background
				new MarginWrapper(new ImageDrawable(highlight, iconLength * 2, 0, iconLength, iconHeight), 20, 6, 4, 20),	// down background
				EmptyDrawable.INSTANCE,	// focus background
				new Anchor(HorizontalPlacement.CENTER, VerticalPlacement.TOP, -12, 31),	// label placement
				new Anchor(HorizontalPlacement.CENTER, VerticalPlacement.TOP, 0, 31),	// shortcut placement
				new StyledTextLayout(SoundBank.getTrackSlot1(), TextStyle.outline(0x40000000)),	// label style
				0xffeb872e,	// shortcut style
				new Anchor(),	// label top-level position
				EmptyDrawable.INSTANCE,	// background top-level drawable
				EmptyDrawable.INSTANCE,	// frame top-level drawable
				EmptyDrawable.INSTANCE,	// icon top-level drawable
				EmptyDrawable.INSTANCE,	// check top-level drawable
				EmptyDrawable.INSTANCE
		);
		
	}
	
	@Override
	public void refresh() {
		super.refresh();
		
	}

	/** Same as refresh. */
	public void update() {
		refresh();
	}

	/** Hiding tells onHidden. */
	@Override
	public void hide() {
		super.hide();
		onHidden();
	}

	/** Called once the dialog is hidden; nothing by default. */
	public void onHidden() {
	}

	/** Opens the given dialog over this one. */
	public void showDialog(BasePanel dialog) {
		dialog.show();
	}

	/** Sets the section shown as the dialog's content, as setContent. */
	public void addSection(Element section) {
		setContent(section);
	}

	/** Same as showDialog. */
	public void showPanel(BasePanel dialog) {
		showDialog(dialog);
	}

	/** Sets the callback run when the dialog's button closes it, as setAction. */
	public void setOnClose(ActionCallback action) {
		setAction(action);
	}

}
