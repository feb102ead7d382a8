/*
 * Holds the skin values a text button view draws with: a gap, a sound, a font, a text placement,
 * and one font colour and one picture for each of fourteen button states. fromConfig reads each
 * colour from its own key but cuts all fourteen pictures from the single image named by the view
 * key, split into equal columns. getRoot returns TextButtonView.typeKey so TextButtonView can
 * fetch this style from a parser. The constructor takes colours and pictures in matching pairs, in
 * the same order as the image columns.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.properties.TypedProperties;

/**
 * Static style information found in a skin. 
 *
 */
public class TextButtonStyle implements KeypadProvider {

	/**
	 * Space between the picture and the text; TextButtonView adds its value to the picture width
	 * both when sizing and when placing the text.
	 */
	Indent gapping;
	Sound2 resource;
	TextLayout font;
	/**
	 * Chooses which side the picture and the text go on when the button is painted.
	 */
	TextPlacement alignment;
	
	/**
	 * Each colour field is paired with the picture declared after it; the pairs run normal,
	 * rollover and pressed, then the same three selected, each followed by a focused variant, and
	 * end with disabled and selected disabled.
	 */
	int fontColorNormal; 
	Picture normalView;
	int fontColorNormalFocused; 
	Picture normalFocusedView;
	int fontColorRollover; 
	Picture rolloverView;
	int fontColorRolloverFocused; 
	Picture rolloverFocusedView;
	int fontColorPressed; 
	Picture pressedView;
	int fontColorPressedFocused; 
	Picture pressedFocusedView;
	int fontColorSelected; 
	Picture selectedView;
	int fontColorSelectedFocused; 
	Picture selectedFocusedView;
	int fontColorSelectedRollover; 
	Picture selectedRolloverView;
	int fontColorSelectedRolloverFocused; 
	Picture selectedRolloverFocusedView;
	int fontColorSelectedPressed; 
	Picture selectedPressedView;
	int fontColorSelectedPressedFocused; 
	Picture selectedPressedFocusedView;
	int fontColorDisabled; 
	Picture disabledView;
	int fontColorSelectedDisabled; 
	Picture selectedDisabledView;

	
	/**
	 * Arguments arrive as colour then picture for each state, in the field order above, so adding
	 * a state means adding it to both this list and the fromConfig call at the same position.
	 */
	public TextButtonStyle(Indent gapping, Sound2 resource, TextLayout font, TextPlacement alignment, int fontColorNormal, Picture normalView, int fontColorNormalFocused, Picture normalFocusedView, int fontColorRollover, Picture rolloverView, int fontColorRolloverFocused, Picture rolloverFocusedView, int fontColorPressed, Picture pressedView, int fontColorPressedFocused, Picture pressedFocusedView, int fontColorSelected, Picture selectedView, int fontColorSelectedFocused, Picture selectedFocusedView, int fontColorSelectedRollover, Picture selectedRolloverView, int fontColorSelectedRolloverFocused, Picture selectedRolloverFocusedView, int fontColorSelectedPressed, Picture selectedPressedView, int fontColorSelectedPressedFocused, Picture selectedPressedFocusedView, int fontColorDisabled, Picture disabledView, int fontColorSelectedDisabled, Picture selectedDisabledView) {
		this.gapping = gapping;
		this.resource = resource;
		this.font = font;
		this.alignment = alignment;

		this.fontColorNormal = fontColorNormal; 
		this.normalView = normalView;
		this.fontColorNormalFocused = fontColorNormalFocused; 
		this.normalFocusedView = normalFocusedView;
		this.fontColorRollover = fontColorRollover; 
		this.rolloverView = rolloverView;
		this.fontColorRolloverFocused = fontColorRolloverFocused; 
		this.rolloverFocusedView = rolloverFocusedView;
		this.fontColorPressed = fontColorPressed; 
		this.pressedView = pressedView;
		this.fontColorPressedFocused = fontColorPressedFocused; 
		this.pressedFocusedView = pressedFocusedView;
		this.fontColorSelected = fontColorSelected; 
		this.selectedView = selectedView;
		this.fontColorSelectedFocused = fontColorSelectedFocused; 
		this.selectedFocusedView = selectedFocusedView;
		this.fontColorSelectedRollover = fontColorSelectedRollover; 
		this.selectedRolloverView = selectedRolloverView;
		this.fontColorSelectedRolloverFocused = fontColorSelectedRolloverFocused; 
		this.selectedRolloverFocusedView = selectedRolloverFocusedView;
		this.fontColorSelectedPressed = fontColorSelectedPressed; 
		this.selectedPressedView = selectedPressedView;
		this.fontColorSelectedPressedFocused = fontColorSelectedPressedFocused; 
		this.selectedPressedFocusedView = selectedPressedFocusedView;
		this.fontColorDisabled = fontColorDisabled; 
		this.disabledView = disabledView;
		this.fontColorSelectedDisabled = fontColorSelectedDisabled; 
		this.selectedDisabledView = selectedDisabledView;
	}
	
	/**
	 * Links this style to TextButtonView.typeKey, the key under which
	 * TextButtonView(ViewSpecParser) looks it up.
	 */
	@Override
	public final TextMetrics getRoot() {
		return TextButtonView.typeKey;
	}
	
	// *** factory methods ***

	public static TextButtonStyle fromConfig(ViewSpecParser parser, TypedProperties props, Scalable scalable) {
		// The view image is cut into 14 columns of equal width and full height; integer division
		// drops any remainder, so a 450 wide image gives w = 32 and its last 2 pixels go unused.
		int w = scalable.getWidth() / 14;
		int h = scalable.getHeight();
		// Column k of the view image serves the k-th colour and picture pair, so the picture at x
		// = w * 5 (160 when w is 32) is paired with font_color_pf.
		return new TextButtonStyle(
				parser.parseSpacing(props.getString("gapping")),
				parser.getLabelAlignment(), 
				parser.createFont(props.getString("font"), props.getString("font_style")),
				parser.parseAlignment(props.getString("align")),
				parser.parseColor(props.getString("font_color_n")), 
				parser.createBackground(scalable, props.getString("view"), w * 0, 0, w, h),
				parser.parseColor(props.getString("font_color_nf")), 
				parser.createBackground(scalable, props.getString("view"), w * 1, 0, w, h),
				parser.parseColor(props.getString("font_color_r")), 
				parser.createBackground(scalable, props.getString("view"), w * 2, 0, w, h),
				parser.parseColor(props.getString("font_color_rf")), 
				parser.createBackground(scalable, props.getString("view"), w * 3, 0, w, h),
				parser.parseColor(props.getString("font_color_p")), 
				parser.createBackground(scalable, props.getString("view"), w * 4, 0, w, h),
				parser.parseColor(props.getString("font_color_pf")), 
				parser.createBackground(scalable, props.getString("view"), w * 5, 0, w, h),
				parser.parseColor(props.getString("font_color_selected_n")), 
				parser.createBackground(scalable, props.getString("view"), w * 6, 0, w, h),
				parser.parseColor(props.getString("font_color_selected_nf")), 
				parser.createBackground(scalable, props.getString("view"), w * 7, 0, w, h),
				parser.parseColor(props.getString("font_color_selected_r")), 
				parser.createBackground(scalable, props.getString("view"), w * 8, 0, w, h),
				parser.parseColor(props.getString("font_color_selected_rf")), 
				parser.createBackground(scalable, props.getString("view"), w * 9, 0, w, h),
				parser.parseColor(props.getString("font_color_selected_p")), 
				parser.createBackground(scalable, props.getString("view"), w * 10, 0, w, h),
				parser.parseColor(props.getString("font_color_selected_pf")), 
				parser.createBackground(scalable, props.getString("view"), w * 11, 0, w, h),
				parser.parseColor(props.getString("font_color_d")), 
				parser.createBackground(scalable, props.getString("view"), w * 12, 0, w, h),
				parser.parseColor(props.getString("font_color_selected_d")), 
				parser.createBackground(scalable, props.getString("view"), w * 13, 0, w, h));
	}
}
