/*
 * Holds the look of a pager and builds it from skin properties. fromStyle reads strings from
 * TypedProperties, converts each one with the ViewSpecParser, and cuts the indicator image and the
 * button image into equal frames placed side by side. The constructor only stores the results in
 * package fields, which PagerView copies into its own arrays. getRoot returns PagerView.TYPE, the
 * same key PagerView passes to the parser to get this style back.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.font.shape.Mesh;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.Priority;

/**
 * Style data for {@link PagerView}.
 *
 */
public class PagerStyle implements KeypadProvider {

	/**
	 * Gap PagerLayout puts before and after the dot row.
	 */
	Priority spacing;
	/**
	 * Frames 0 and 1 of the indicator image; PagerView stores them as dots[0] and dots[1].
	 */
	Picture activeDot;
	Picture inactiveDot;
	
	//behavior
	Insets padding;
	Dimension minimumSize;
	
	/**
	 * Played by PagerButton on each click.
	 */
	Sound2 repaintHandler;

	//look
    Mesh decIcon;
    Mesh incIcon;

	/**
	 * Each of the seven states has an icon color, an offset added to the arrow position and a
	 * background view; PagerView maps them to slots 0 to 6.
	 */
	int normalColor;
	Padding normalOffset;
    Picture normalView;

	int normalFocusColor;
	Padding normalFocusOffset;
    Picture normalFocusView;

	int readyColor;
	Padding readyOffset;
    Picture readyView;

	int readyFocusColor;
	Padding readyFocusOffset;
    Picture readyFocusView;

	int pressedColor;
	Padding pressedOffset;
    Picture pressedView;

	int pressedFocusColor;
	Padding pressedFocusOffset;
    Picture pressedFocusView;

	int disabledColor;
	Padding disabledOffset;
    Picture disabledView;
    
	public PagerStyle(Priority spacing, Picture activeDot, Picture inactiveDot, Insets padding, Dimension minimumSize, Sound2 repaintHandler,
			Mesh decIcon, Mesh incIcon, int normalColor, Padding normalOffset, Picture normalView,
			int normalFocusColor, Padding normalFocusOffset, Picture normalFocusView, int readyColor, Padding readyOffset, Picture readyView,
			int readyFocusColor, Padding readyFocusOffset, Picture readyFocusView, int pressedColor, Padding pressedOffset, Picture pressedView,
			int pressedFocusColor, Padding pressedFocusOffset, Picture pressedFocusView, int disabledColor, Padding disabledOffset, Picture disabledView) {
		this.spacing = spacing;
		this.activeDot = activeDot;
		this.inactiveDot = inactiveDot;
		this.padding = padding;
		this.minimumSize = minimumSize;
		this.repaintHandler = repaintHandler;
		
		this.decIcon = decIcon;
		this.incIcon = incIcon;
		
		this.normalColor = normalColor;
		this.normalOffset = normalOffset;
		this.normalView = normalView;
		
		this.normalFocusColor = normalFocusColor;
		this.normalFocusOffset = normalFocusOffset;
		this.normalFocusView = normalFocusView;

		this.readyColor = readyColor;
		this.readyOffset = readyOffset;
		this.readyView = readyView;
		
		this.readyFocusColor = readyFocusColor;
		this.readyFocusOffset = readyFocusOffset;
		this.readyFocusView = readyFocusView;

		this.pressedColor = pressedColor;
		this.pressedOffset = pressedOffset;
		this.pressedView = pressedView;

		this.pressedFocusColor = pressedFocusColor;
		this.pressedFocusOffset = pressedFocusOffset;
		this.pressedFocusView = pressedFocusView;
		
		this.disabledColor = disabledColor;
		this.disabledOffset = disabledOffset;
		this.disabledView = disabledView;
	}

	public static PagerStyle fromStyle(ViewSpecParser r, TypedProperties p, Scalable indicatorView, Scalable buttonView) {
		// When focusable, the button image has seven frames, one per state; when not, it has four,
		// and each focused state reuses its unfocused frame.
		boolean focusable = p.getBoolean("button_focusable");
		// State i uses frame i/focus in integer division. Example: with focus 2, states 0..6 give
		// frames 0,0,1,1,2,2,3; with focus 1, each state gets its own frame.
		int focus = focusable ? 1 : 2;
		
    	//load view segments (without focus frames, focused states share the unfocused frame)
    	int powerDotWidth = indicatorView.getWidth()/2;
    	int powerDotHeight = indicatorView.getHeight();
    	// Example: a 140-wide button image gives 20-wide frames when focusable (7 frames) and
    	// 35-wide frames when not (4 frames); each frame takes the full image height.
    	int powerButtonWidth = buttonView.getWidth()/(focusable ? 7 : 4);
    	int powerButtonHeight = buttonView.getHeight();
    	
    	//create style
		return new PagerStyle(r.parseLength(p.getString("spacing")),
	    			r.createBackground(indicatorView, p.getString("indicator_view"), powerDotWidth*0, 0, powerDotWidth, powerDotHeight),
					r.createBackground(indicatorView, p.getString("indicator_view"), powerDotWidth*1, 0, powerDotWidth, powerDotHeight),
					r.parseBounds(p.getString("button_padding")),
					r.parseSize(p.getString("button_minimum")),
					r.getTextAlignment(),
					r.parseDrawable(p.getString("button_icon_dec")),
					r.parseDrawable(p.getString("button_icon_inc")),
					r.parseColor(p.getString("button_icon_color_n")),
					r.parseRange(p.getString("button_offset_n")),
					r.createBackground(buttonView, p.getString("button_view"), 0/focus*powerButtonWidth, 0, powerButtonWidth, powerButtonHeight),
					r.parseColor(p.getString("button_icon_color_nf")),
					r.parseRange(p.getString("button_offset_nf")),
					r.createBackground(buttonView, p.getString("button_view"), 1/focus*powerButtonWidth, 0, powerButtonWidth, powerButtonHeight),
					r.parseColor(p.getString("button_icon_color_r")),
					r.parseRange(p.getString("button_offset_r")),
					r.createBackground(buttonView, p.getString("button_view"), 2/focus*powerButtonWidth, 0, powerButtonWidth, powerButtonHeight),
					r.parseColor(p.getString("button_icon_color_rf")),
					r.parseRange(p.getString("button_offset_rf")),
					r.createBackground(buttonView, p.getString("button_view"), 3/focus*powerButtonWidth, 0, powerButtonWidth, powerButtonHeight),
					r.parseColor(p.getString("button_icon_color_p")),
					r.parseRange(p.getString("button_offset_p")),
					r.createBackground(buttonView, p.getString("button_view"), 4/focus*powerButtonWidth, 0, powerButtonWidth, powerButtonHeight),
					r.parseColor(p.getString("button_icon_color_pf")),
					r.parseRange(p.getString("button_offset_pf")),
					r.createBackground(buttonView, p.getString("button_view"), 5/focus*powerButtonWidth, 0, powerButtonWidth, powerButtonHeight),
					r.parseColor(p.getString("button_icon_color_d")),
					r.parseRange(p.getString("button_offset_d")),
					r.createBackground(buttonView, p.getString("button_view"), 6/focus*powerButtonWidth, 0, powerButtonWidth, powerButtonHeight)
					);
	}

	@Override
	public final TextMetrics getRoot() {
		// This is the key PagerView's parser constructor looks up, which ties this style to that
		// peer.
		return PagerView.TYPE;
	}

}
