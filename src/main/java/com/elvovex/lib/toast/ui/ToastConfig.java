/*
 * ToastConfig carries the nine values a Toast takes in its constructor and acts as the provider
 * found under Toast.CACHE. load builds one from typed properties, with the parser turning each
 * property string into a transition, insets, font, colour or background. The three numeric
 * settings are read straight from the properties.
 */
package com.elvovex.lib.toast.ui;

import com.elvovex.lib.animation.ease.AnimationFactory;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.input.Tickable;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.media.Picture;

public class ToastConfig implements KeypadProvider {

	// the effective toast components
	AnimationFactory transition;
	Tickable style;
	Insets padding;
	TextLayout font;
	int color;
	double position;
	double fadeDuration;
	double showDuration;
	Picture view;
	
	public ToastConfig(AnimationFactory transition, Tickable style, Insets padding, TextLayout font, int color, double position, double fadeDuration, double showDuration, Picture view) {
		this.transition = transition;
		this.style = style;
		this.padding = padding;
		this.font = font;
		this.color = color;
		this.position = position;
		this.fadeDuration = fadeDuration;
		this.showDuration = showDuration;
		this.view = view;
	}
	
	/**
	 * The keys read are transition, toast_padding, toast_font with toast_font_style,
	 * toast_font_color, toast_position, toast_duration_fade, toast_duration_show and toast_view.
	 * The skin comes from the parser's tooltip style, not from a property, and scalable is used
	 * only to build the background. The arguments are evaluated in order, so parsing stops at the
	 * first one that throws.
	 */
	public static ToastConfig load(ViewSpecParser parser, TypedProperties props, Scalable scalable) {
		return new ToastConfig(parser.parseTransition(props.getString("transition")), 
				parser.getTooltipStyle(), 
				parser.parseBounds(props.getString("toast_padding")), 
				parser.createFont(props.getString("toast_font"), props.getString("toast_font_style")), 
				parser.parseColor(props.getString("toast_font_color")), 
				props.getFloat("toast_position"), 
				props.getFloat("toast_duration_fade"), 
				props.getFloat("toast_duration_show"), 
				parser.createBackground(scalable, props.getString("toast_view")));
	}

	@Override
	public final TextMetrics getRoot() {
		return Toast.CACHE;
	}

}
