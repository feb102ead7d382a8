/*
 * Holds the skin values a progress bar view draws with: padding, minimum size, background,
 * progress and overlay pictures, and the overlay font and colour. fromConfig builds one by reading
 * named string keys from the properties and turning each into its typed value through the parser.
 * getRoot returns ProgressBarView.typeKey, the same key ProgressBarView uses to fetch this style
 * back from a parser.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Anchor;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.properties.TypedProperties;

/**
 * Static style information found in a skin. 
 */
public class ProgressBarStyle implements KeypadProvider {

	Insets padding;
	Dimension minimum;
	Picture backgroundView;
	Picture progressView;
	Anchor overlayPlacing;
	/**
	 * When true the percent overlay is painted after the progress part, so it sits on top of it;
	 * when false it is painted first and the progress part can cover it.
	 */
	boolean overlayPlacingOver;
	Insets overlayPadding;
	Picture overlayView;
	TextLayout overlayFont;
	int overlayFontColor;
	

	public ProgressBarStyle(Insets padding, Dimension minimum, Picture backgroundView, Picture progressView, Anchor overlayPlacing, boolean overlayPlacingOver, Insets overlayPadding, Picture overlayView, TextLayout overlayFont, int overlayFontColor) {
		this.padding = padding;
		this.minimum = minimum;
		this.backgroundView = backgroundView;
		this.progressView = progressView;
		this.overlayPlacing = overlayPlacing;
		this.overlayPlacingOver = overlayPlacingOver;
		this.overlayPadding = overlayPadding;
		this.overlayView = overlayView;
		this.overlayFont = overlayFont;
		this.overlayFontColor = overlayFontColor;
	}
	
	@Override
	public final TextMetrics getRoot() {
		return ProgressBarView.typeKey;
	}
	
	// *** factory methods ***

	public static ProgressBarStyle fromConfig(ViewSpecParser parser, TypedProperties props, Scalable scalable) {
		// Arguments follow the constructor order; every value except overlay_placing_over goes
		// through a parser method, and the three pictures are all built against the same scalable.
		return new ProgressBarStyle(
				parser.parseBounds(props.getString("padding")),
				parser.parseSize(props.getString("minimum")),
				parser.createBackground(scalable, props.getString("background_view")),
				parser.createBackground(scalable, props.getString("progressbar_view")),
				parser.parsePlacement(props.getString("overlay_placing")),
				props.getBoolean("overlay_placing_over"),
				parser.parseBounds(props.getString("overlay_padding")),
				parser.createBackground(scalable, props.getString("overlay_view")),
				parser.createFont(props.getString("overlay_font"), props.getString("overlay_font_style")),
				parser.parseColor(props.getString("overlay_font_color")));
	}
	
}
