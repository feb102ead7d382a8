/*
 * Styles a TextField as a panel, built from the PanelSettings registered under DEFAULT. getCore
 * and getHandle each return a new helper that keeps this view as its owner: PanelContentView
 * measures and draws the text, and PanelFrame centres the text element and draws the frame around
 * it. Both read the package-private style fields and the content that setContent stores. paint
 * fills the whole field with the background picture, but skips it whenever findSelected finds
 * another widget after the content in the window's frame tree.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.animation.ease.Animation;
import com.elvovex.lib.animation.ease.AnimationFactory;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.gui.component.Window;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.select.BasePanel;
import com.elvovex.lib.ui.select.Widget;
import com.elvovex.lib.ui.event.listener.Branch;
import com.elvovex.lib.ui.event.listener.Fork;
import com.elvovex.lib.ui.form.control.ControlHandle;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.SizeLimit;

public class PanelView implements Fork {

	/**
	 * The key for this view's settings, matched by PanelSettings.getRoot.
	 */
	public static final TextMetrics DEFAULT = new TextMetrics();
	
	private AnimationFactory skin;
	/**
	 * These fields are package-private so that PanelContentView and PanelFrame can read them
	 * through their owner reference.
	 */
	Picture panel;
	Insets padding;
	Dimension minimum;
	SizeLimit maximum;
	TextLayout font;
	int fontColor;
	Alignment justifyX;
	Alignment justifyY;
	private Picture background;

	/**
	 * Set only by setContent. paint and PanelFrame dereference it, so setContent must come first.
	 */
	TextField content;
	
	public PanelView(ViewSpecParser parser) {
		// Throws ClassCastException if the settings stored under DEFAULT are not PanelSettings.
		this((PanelSettings)parser.get(DEFAULT));
	}
	
	public PanelView(PanelSettings settings) {
		this.skin = settings.skin;
		this.panel = settings.panel;
		this.padding = settings.padding;
		this.minimum = settings.minimum;
		this.maximum = settings.maximum;
		this.font = settings.font;
		this.fontColor = settings.fontColor;
		this.justifyX = settings.justifyX;
		this.justifyY = settings.justifyY;
		this.background = settings.background;
	}
	
	@Override
	public void setContent(Surface content) {
		this.content = (TextField) content;
	}
	
	@Override
	public Animation getBounds() {
		// Makes a fresh Animation on every call instead of sharing one.
		return skin.create();
	}
	
	@Override
	public Branch getCore() {
		// A new PanelContentView each call, all sharing this view's fields and content.
		return new PanelContentView(this);
	}
	
	@Override
	public ControlHandle getHandle() {
		return new PanelFrame(this);
	}
	
	/*
	 * Walks the frame tree: TRUE if another widget follows the content,
	 * null if the content was reached with no widget after it, FALSE if it was not reached.
	 */
	private Boolean findSelected(Window frame, boolean foundWeightedAbove) {
		for (int i = 0; i < frame.getFrameCount(); i++) {
			BasePanel child = frame.getFrame(i);
			// Children that are not Widgets are skipped together with their whole subtree. For
			// example, with the content first and a widget second among siblings: the content sets
			// the flag, its subtree returns null, and the second widget then returns TRUE.
			if (child instanceof Widget) {
				if (child == this.content) {
					// found!
					foundWeightedAbove = true;
				} else if (foundWeightedAbove) {
					return Boolean.TRUE;  // a widget follows the content
				}
				
				// recursive step
				Boolean foundWeightedInternally = findSelected(child, foundWeightedAbove);
				if (foundWeightedInternally == null) {
					// content reached within the child
					foundWeightedAbove = true;
				} else if (foundWeightedInternally) {
					// pass on to callers
					return Boolean.TRUE;
				}
			}
		}
		// null marks the content as found with nothing after it, so callers must not unbox this
		// result.
		return (foundWeightedAbove) ? null : Boolean.FALSE;
	}
	
	/**
	 * findSelected returns only the constants TRUE and FALSE, or null, so the reference comparison
	 * with Boolean.TRUE is reliable. Both FALSE and null lead to drawing.
	 */
	@Override
	public void paint(TimedMedia media) {
		// drawn only while no other widget follows the content
		if (findSelected(content.getRootWindow(), false) != Boolean.TRUE) {
			int x = 0;
			int y = 0;
			int width = content.getWidth();
			int height = content.getHeight();
			double rotation = media.getSeconds();
			// Covers the field's whole box from its origin. The value from media.getSeconds() is
			// passed as the rotation argument.
			background.drawScaledRotated(media, x, y, width, height, rotation);			
		}
	}

}
