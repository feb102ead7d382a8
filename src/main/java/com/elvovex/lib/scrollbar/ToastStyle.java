/*
 * Holds toast style values read from properties, and reports Toast.KEY as its root, the key that
 * Toast's parser constructor looks up.
 */
package com.elvovex.lib.scrollbar;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.media.Picture;

public class ToastStyle implements KeypadProvider {

	Insets padding;
	TextLayout font;
	int fontColor;
	double position;
	double fadeDuration;
	double showDuration;
	Picture background;

	public ToastStyle(Insets padding, TextLayout font, int fontColor, double position, double fadeDuration, double showDuration, Picture background) {
		this.padding = padding;
		this.font = font;
		this.fontColor = fontColor;
		this.position = position;
		this.fadeDuration = fadeDuration;
		this.showDuration = showDuration;
		this.background = background;
	}

	// static conv.
	
	public static ToastStyle create(ViewSpecParser parser, TypedProperties properties, Scalable image) {
		// Reads the padding, font, color, vertical position fraction and the fade and show
		// durations from the properties; Toast compares the durations against media seconds. The
		// background is built from the image with the view spec.
		return new ToastStyle(
			parser.parseBounds(properties.getString("padding")),
			parser.createFont(properties.getString("font"), properties.getString("font_style")),
			parser.parseColor(properties.getString("font_color")),
			properties.getFloat("position"),
			properties.getFloat("duration_fade"),
			properties.getFloat("duration_show"),
			parser.createBackground(image, properties.getString("view")));
	}

	// context mapping
	
	@Override
	public final TextMetrics getRoot() {
		return Toast.KEY;
	}
	
}
