/*
 * Toast is a Sensor whose appearance comes from a ToastConfig: the constructor copies the config's
 * transition, skin and display values into fields. setSurface moves the skin from the old
 * surface's resource loader to the new one. getStyle builds an Animation from the stored factory
 * on each call, and getProbe wraps this toast in a new ToastWindow, which reads the
 * package-private display fields.
 */
package com.elvovex.lib.toast.ui;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.animation.ease.Animation;
import com.elvovex.lib.animation.ease.AnimationFactory;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.input.ResourceLoader;
import com.elvovex.lib.boot.input.Tickable;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.event.Probe;
import com.elvovex.lib.ui.event.Sensor;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.pane.Panel;

public class Toast implements Sensor {

	public static final TextMetrics CACHE = new TextMetrics();
	
	private Panel surface; // holds our surface
	private AnimationFactory style; // holds our transition
	private Tickable skin; // holds our skin

	// toast elements
	Insets padding;
	TextLayout animation;
	int color;
	double position;
	double fadeDuration;
	double showDuration;
	Picture view;
	
	public Toast(ViewSpecParser parser) {
		this((ToastConfig)parser.get(CACHE));
	}
	
	/**
	 * The config's style becomes skin, and its font becomes the animation field.
	 */
	public Toast(ToastConfig config) {
		style = config.transition;
		skin = config.style;
		
		// set the toast items
		padding = config.padding;
		animation = config.font;
		color = config.color;
		position = config.position;
		fadeDuration = config.fadeDuration;
		showDuration = config.showDuration;
		view = config.view;
	}
	
	@Override
	public void setContent(Surface content) {
		// Throws ClassCastException unless the content is a Panel.
		setSurface((Panel) content);
	}

	/**
	 * The old surface's loader is reset before the field is overwritten, because the old surface
	 * cannot be reached after that; passing null only resets the old loader. A surface without a
	 * loader is stored but gets no skin.
	 */
	public void setSurface(Panel newSurface) {
		// remove old style
		if (surface!=null) {
			ResourceLoader loader = surface.getResourceLoader();
			if (loader!=null) {
				loader.reset();
			}
		}
		
		// sets the surface
		surface = newSurface;

		// set new style
		if (surface!=null) {
			ResourceLoader loader = surface.getResourceLoader();
			if (loader!=null) {
				loader.setState(skin); 
			}
		}
	}
	
	@Override
	public Animation getStyle() {
		// Each call returns a new Animation from the factory, so callers do not share one.
		return style.create();
	}
	
	@Override
	public Probe getProbe() {
		// A new window is made on each call and takes the field values current at that moment.
		return new ToastWindow(this);
	}

	@Override
	public void paint(TimedMedia media) {
	}

}
