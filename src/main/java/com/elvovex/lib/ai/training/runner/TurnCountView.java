/*
 * Button that shows a number in large white text over a background, framed by a three-frame strip
 * image. buildLayout cuts the strip into thirds for the renderer's states, and the constructor
 * groups the background with a bottom-right number label as every state image. Visibility stands
 * in for selection: isSelected reports visibility, and onSelectionChanged sets visibility from the
 * superclass's selection flag.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.animation.ease.Animation;
import com.elvovex.lib.animation.ease.FrameAnimation;
import com.elvovex.lib.animation.ease.LimitedAnimation;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.font2.TextSurface;
import com.elvovex.lib.display.transform.DrawableGroup;
import com.elvovex.lib.display.transform.EmptyDrawable;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.display.transform.LayeredDrawable;
import com.elvovex.lib.display.transform.MarginWrapper;
import com.elvovex.lib.display.transform.ScaledWrapper;
import com.elvovex.lib.display.transform.TextLabel;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.text.layout.MenuItemLayout;
import com.elvovex.lib.text.layout.TextRenderer;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.boot.graphics.Scalable;

class TurnCountView extends Button2 implements SlotControl {

	private TextLabel valueText;
	
	// cached properties
	private int value;
	
	/**
	 * The int named image reaches buildLayout as the ARGB tint, and the Scalable is the strip
	 * image.
	 */
	public TurnCountView(Scalable scalable, int image, TextSurface background) {
		super(new TextRenderer(buildLayout(scalable, image)), background);

		ViewSpecParser skin = (ViewSpecParser)AppContextHolder.getContext();

		// build text component
		valueText = new TextLabel(skin.getLargeFont(), 0xffffffff);

		// build drawable			
		DrawableGroup drawable = new DrawableGroup(new MarginWrapper(background, 0, 0, 0, 6), new MarginWrapper(FontFactory.alignBottomRight(valueText), 0, 1, 0, 0));			
		// The background and the number label, each in its own margin wrapper, form one group used
		// for all state images.
		setAllImages(drawable);

		// cached properties
		value = -1;
	}

	@Override
	public boolean isSelected() {
		// A view made visible therefore counts as selected, whatever the superclass flag says.
		return getVisibility() == Visibility.VISIBLE;
	}

	@Override
	public void onSelectionChanged() {
		// Reads super.isSelected(), the stored flag; the overridden isSelected would only echo the
		// current visibility.
		setVisibility(super.isSelected() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
	}

	/**
	 * The cached value starts at -1, so the first call with any other number sets the text;
	 * calling setLevel(3) twice writes "3" only once.
	 */
	@Override
	public void setLevel(int value) {
	    // ignore repeating update		 
		if (this.value != value) {
		    this.value = value;
		    
		    // update value text
			valueText.setText(String.valueOf(value));
		}
	}

	/**
	 * Integer division: a 100-pixel strip gives 33-pixel frames at x 0, 33 and 66. The parameter
	 * named image is the Scalable, and imageColor32 tints each frame.
	 */
	private static MenuItemLayout buildLayout(Scalable image, int imageColor32) {
		int imageWidth = image.getWidth() / 3;
		int imageHeight = image.getHeight();

		ViewSpecParser skin = (ViewSpecParser)AppContextHolder.getContext();
	    
		// build layout (note: TEXT_C here)
		Animation disabledAnimation = new LimitedAnimation(new FrameAnimation(1.0, 0xffe0e0e0));		
		// Frame 0, tinted and scaled with disabledAnimation; this single object fills both of the
		// first two state slots.
		MarginWrapper enabled = new MarginWrapper(new ScaledWrapper(new LayeredDrawable(new ImageDrawable(image, imageWidth*0, 0, imageWidth, imageHeight), imageColor32), disabledAnimation), 0, 4, 0, 0);

		// State slots in order: frame 0 twice, frame 1 twice, frame 2 twice with padding (0, 2),
		// then EmptyDrawable, each image with the same margin.
		MenuItemLayout layout = new MenuItemLayout(Insets.of(0, 2, 0, 10), Dimension.of(imageWidth, imageHeight), Indent.zero(), skin.getItemFont(), skin.getTextFont(), skin.getTextFont(), TextPlacement.TEXT_C_VIEW_L, 0xff000000, Padding.of(0, 0), enabled, 
				0xff000000, Padding.of(0, 0), enabled, 0xff000000, Padding.of(0, 0), new MarginWrapper(new LayeredDrawable(new ImageDrawable(image, imageWidth*1, 0, imageWidth, imageHeight), imageColor32), 0, 4, 0, 0), 
				0xff000000, Padding.of(0, 0), new MarginWrapper(new LayeredDrawable(new ImageDrawable(image, imageWidth*1, 0, imageWidth, imageHeight), imageColor32), 0, 4, 0, 0), 
				0xff000000, Padding.of(0, 2), new MarginWrapper(new LayeredDrawable(new ImageDrawable(image, imageWidth*2, 0, imageWidth, imageHeight), imageColor32), 0, 4, 0, 0), 
				0xff000000, Padding.of(0, 2), new MarginWrapper(new LayeredDrawable(new ImageDrawable(image, imageWidth*2, 0, imageWidth, imageHeight), imageColor32), 0, 4, 0, 0), 
				0xff000000, Padding.of(0, 0), EmptyDrawable.INSTANCE);
		return layout;
	}
}
