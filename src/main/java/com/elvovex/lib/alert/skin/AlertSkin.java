/*
 * Holds the complete look of an alert: its transition, panel, buttons, title, icons, option
 * states, vertical scrollbar and dialog text styles. These are package-visible fields that the
 * constructor sets once and nothing here changes afterwards. The static create method reads named
 * string entries from a TypedProperties object and converts each one through the ViewSpecParser.
 * It also cuts the button, icon, option and slider strip images into equal-width frames laid side
 * by side. The constructor's parameter order must match the argument order in create exactly,
 * because many neighbouring parameters share a type and a swap would still compile. getRoot
 * reports ButtonSkin.factory for every instance.
 */
package com.elvovex.lib.alert.skin;

import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.input.Tickable;
import com.elvovex.lib.animation.ease.AnimationFactory;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Anchor;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.Priority;
import com.elvovex.lib.panel.layout.SizeLimit;
import com.elvovex.lib.properties.TypedProperties;

/**
 * Style definition for the alert skin.
 */
public class AlertSkin implements KeypadProvider {

	// the transition used in this style
	AnimationFactory transition;
	
	// the panel
	Picture panelView;
	/**
	 * Inner spacing of the panel, parsed with parseBounds from the "panel_padding" entry in
	 * create.
	 */
	Insets panelPadding;
	/**
	 * Lower size bound of the panel, parsed with parseSize from "panel_minimum".
	 */
	Dimension panelMinimum;
	/**
	 * Upper bound from "panel_maximum", parsed with parsePoint rather than parseSize, so its text
	 * must follow the format that parser method expects.
	 */
	SizeLimit panelMaximum;
	/**
	 * Not read from the properties: create fills it with parser.getDefaultBackground(), so every
	 * skin built from one parser receives the same value.
	 */
	Picture panelBackground;
	/**
	 * Also supplied by the parser, through getTextAlignment, with no properties key involved.
	 */
	Sound2 panelEffect;

	// the button style
	Anchor buttonPlacing;
	/**
	 * Four frames cut left to right from one strip image, the fourth being the disabled look; the
	 * digit is the column, so buttonView2 is the slice that starts at x = 2 × frame width.
	 */
	Picture buttonView0, buttonView1, buttonView2, buttonView3;
	
	// the title style
	Anchor titlePlacing; 
	/**
	 * Title placement used alongside an icon, from "title_placing_icon", kept separate from the
	 * plain titlePlacing.
	 */
	Anchor titleIconPlacing;
	/**
	 * Built by createFont from the "title_font" face entry and the "title_font_style" entry.
	 */
	TextLayout titleFont;
	/**
	 * Color value produced by parseColor from "title_font_color".
	 */
	int titleFontColor;
	
	// the icon style
	Anchor iconPlacing;
	/**
	 * Five equal-width icon frames, iconView0 at x 0 through iconView4 at x 4 × icon frame width.
	 */
	Picture iconView0, iconView1, iconView2, iconView3, iconView4;
	
	// the option style
	Insets optionPadding;
	/**
	 * Smallest size one option may take, from "option_minimum".
	 */
	Dimension optionMinimum;
	Anchor optionPlacing;
	/**
	 * Gap between options, parsed with parseLength from "option_spacing".
	 */
	Priority optionSpacing;
	/**
	 * Both fonts share the "option_font" face; only the style key differs, "option_font_style" for
	 * the plain font and "option_font_style_f" for the focused one.
	 */
	TextLayout optionFont, optionFontFocused;
	
	// the option states: font color, offset and view for each state
	int optionFontColorNormal;
	/**
	 * Each option state keeps a color, an offset and a picture; their keys share one suffix, here
	 * "_n", the offset is parsed with parseRange, and the picture is option strip column 0.
	 */
	Padding optionOffsetNormal;
	Picture optionViewNormal;
	/**
	 * Focused variant of the normal state: keys ending "_nf", picture from option strip column 1.
	 */
	int optionFontColorNormalFocused;
	Padding optionOffsetNormalFocused;
	Picture optionViewNormalFocused;
	/**
	 * Raised state: keys ending "_r", picture from option strip column 2.
	 */
	int optionFontColorRaised;
	Padding optionOffsetRaised;
	Picture optionViewRaised;
	/**
	 * Raised and focused: keys ending "_rf", picture from column 3.
	 */
	int optionFontColorRaisedFocused;
	Padding optionOffsetRaisedFocused;
	Picture optionViewRaisedFocused;
	/**
	 * Pressed state: keys ending "_p", picture from column 4.
	 */
	int optionFontColorPressed;
	Padding optionOffsetPressed;
	Picture optionViewPressed;
	/**
	 * Pressed and focused: keys ending "_pf", picture from column 5.
	 */
	int optionFontColorPressedFocused;
	Padding optionOffsetPressedFocused;
	Picture optionViewPressedFocused;
	
	// the vertical scrollbar
	Tickable scrollbarHideable;
	/**
	 * Read with getBoolean on "alert_scrollbar_hideable", with true passed as the fallback value.
	 */
	boolean scrollbarHideableFlag;
	/**
	 * Track picture taken from the bar image at (0, 0) with its full width and height, without
	 * slicing.
	 */
	Picture scrollbarView;
	/**
	 * Three slider frames from a strip split into equal thirds, in column order 0, 1, 2.
	 */
	Picture sliderView0, sliderView1, sliderView2;
	
	// the window in which the dialog is drawn into
	Insets alertPadding;
	/**
	 * Smallest dialog size, from "alert_minimum".
	 */
	Dimension alertMinimum;
	/**
	 * Both placing fields come from parser getters, getHeaderStyle and getLabelStyle, not from
	 * properties.
	 */
	Tickable alertHeadPlacing;
	Tickable alertParaPlacing;
	
	// dialog style
	Insets alertHeadPadding;
	/**
	 * Each dialog text kind (head, para, bloc, note, pict, item) has a padding, a font and a tint,
	 * read from "alert_<kind>_padding", "alert_<kind>_font" with "alert_<kind>_font_style", and
	 * "alert_<kind>_tint".
	 */
	TextLayout alertHeadFont;
	int alertHeadTint;
	Insets alertParaPadding;
	TextLayout alertParaFont;
	int alertParaTint;
	Insets alertBlocPadding;
	TextLayout alertBlocFont;
	int alertBlocTint;
	Insets alertNotePadding;
	TextLayout alertNoteFont;
	int alertNoteTint;
	Insets alertPictPadding;
	TextLayout alertPictFont;
	int alertPictTint;
	/**
	 * List padding stands alone without font or tint; the text styling sits on the item fields
	 * that follow.
	 */
	Insets alertListPadding;
	Insets alertItemPadding;
	TextLayout alertItemFont;
	int alertItemTint;
	/**
	 * Three link colors for the plain, rollover and selected looks, each parsed from its own key.
	 */
	int alertLinkTint, alertLinkTintRollover, alertLinkTintSelected; // link color
	
	/** Constructor. */
	public AlertSkin(
			// the transition
			AnimationFactory transition, 
			
			// the panel
			Picture panelView, 
			Insets panelPadding, 
			Dimension panelMinimum, 
			SizeLimit panelMaximum,
			Picture panelBackground,
			Sound2 panelEffect, 
			
			// the button style
			Anchor buttonPlacing,
			Picture buttonView0,
			Picture buttonView1,
			Picture buttonView2,
			Picture buttonView3, // disabled
			
			// the title style
			Anchor titlePlacing, 
			Anchor titleIconPlacing,
			TextLayout titleFont, 
			int titleFontColor,
			
			// the icon style
			Anchor iconPlacing, 
			Picture iconView0,
			Picture iconView1,
			Picture iconView2,
			Picture iconView3,
			Picture iconView4,
			
			// the option style
			Insets optionPadding,
			Dimension optionMinimum,
			Anchor optionPlacing,
			Priority optionSpacing,
			TextLayout optionFont,
			TextLayout optionFontFocused,
			
			// the option states
			int optionFontColorNormal,
			Padding optionOffsetNormal,
			Picture optionViewNormal,
			int optionFontColorNormalFocused,
			Padding optionOffsetNormalFocused,
			Picture optionViewNormalFocused,
			int optionFontColorRaised,
			Padding optionOffsetRaised,
			Picture optionViewRaised,
			int optionFontColorRaisedFocused,
			Padding optionOffsetRaisedFocused,
			Picture optionViewRaisedFocused,
			int optionFontColorPressed,
			Padding optionOffsetPressed,
			Picture optionViewPressed,
			int optionFontColorPressedFocused,
			Padding optionOffsetPressedFocused,
			Picture optionViewPressedFocused,
			
			// the scrollbar
			Tickable scrollbarHideable,
			boolean scrollbarHideableFlag,
			Picture scrollbarView, 
			Picture sliderView0,
			Picture sliderView1,
			Picture sliderView2,
			
			// the dialog padding and minimum size
			Insets alertPadding,
			Dimension alertMinimum,
			
			// the dialog placing
			Tickable alertHeadPlacing,
			Tickable alertParaPlacing,
			
			// the dialog style
			Insets alertHeadPadding,
			TextLayout alertHeadFont,
			int alertHeadTint,
			Insets alertParaPadding,
			TextLayout alertParaFont,
			int alertParaTint,
			Insets alertBlocPadding,
			TextLayout alertBlocFont,
			int alertBlocTint,
			Insets alertNotePadding,
			TextLayout alertNoteFont,
			int alertNoteTint,
			Insets alertPictPadding,
			TextLayout alertPictFont,
			int alertPictTint,
			Insets alertListPadding,
			Insets alertItemPadding,
			TextLayout alertItemFont,
			int alertItemTint,
			int alertLinkTint, int alertLinkTintRollover, int alertLinkTintSelected // link color
	) {
		// the transition
		this.transition = transition;
		
		// the panel
		this.panelView = panelView;
		// Each parameter is stored unchanged in the field of the same name, with no check and no
		// copy, so a null argument stays null until a reader uses it.
		this.panelPadding = panelPadding;
		this.panelMinimum = panelMinimum;
		this.panelMaximum = panelMaximum;
		this.panelBackground = panelBackground;
		this.panelEffect = panelEffect;
		
		// the button style
		this.buttonPlacing = buttonPlacing;
		this.buttonView0 = buttonView0;
		this.buttonView1 = buttonView1;
		this.buttonView2 = buttonView2;
		this.buttonView3 = buttonView3;
		
		// the title style
		this.titlePlacing = titlePlacing;
		this.titleIconPlacing = titleIconPlacing;
		this.titleFont = titleFont;
		this.titleFontColor = titleFontColor;
		
		// the icon style
		this.iconPlacing = iconPlacing;
		this.iconView0 = iconView0;
		this.iconView1 = iconView1;
		this.iconView2 = iconView2;
		this.iconView3 = iconView3;
		this.iconView4 = iconView4;
		
		// the option style
		this.optionPadding = optionPadding;
		this.optionMinimum = optionMinimum;
		this.optionPlacing = optionPlacing;
		this.optionSpacing = optionSpacing;
		this.optionFont = optionFont;
		this.optionFontFocused = optionFontFocused;
		// The state fields arrive in the order normal, normal focused, raised, raised focused,
		// pressed, pressed focused, the same order as the option strip columns 0 to 5.
		this.optionFontColorNormal = optionFontColorNormal;
		this.optionOffsetNormal = optionOffsetNormal;
		this.optionViewNormal = optionViewNormal;
		this.optionFontColorNormalFocused = optionFontColorNormalFocused;
		this.optionOffsetNormalFocused = optionOffsetNormalFocused;
		this.optionViewNormalFocused = optionViewNormalFocused;
		this.optionFontColorRaised = optionFontColorRaised;
		this.optionOffsetRaised = optionOffsetRaised;
		this.optionViewRaised = optionViewRaised;
		this.optionFontColorRaisedFocused = optionFontColorRaisedFocused;
		this.optionOffsetRaisedFocused = optionOffsetRaisedFocused;
		this.optionViewRaisedFocused = optionViewRaisedFocused;
		this.optionFontColorPressed = optionFontColorPressed;
		this.optionOffsetPressed = optionOffsetPressed;
		this.optionViewPressed = optionViewPressed;
		this.optionFontColorPressedFocused = optionFontColorPressedFocused;
		this.optionOffsetPressedFocused = optionOffsetPressedFocused;
		this.optionViewPressedFocused = optionViewPressedFocused;
		
		// the scrollbar
		this.scrollbarHideable = scrollbarHideable;
		this.scrollbarHideableFlag = scrollbarHideableFlag;
		this.scrollbarView = scrollbarView;
		this.sliderView0 = sliderView0;
		this.sliderView1 = sliderView1;
		this.sliderView2 = sliderView2;
		
		// the dialog window
		this.alertPadding = alertPadding;
		this.alertMinimum = alertMinimum;
		this.alertHeadPlacing = alertHeadPlacing;
		this.alertParaPlacing = alertParaPlacing;
		
		// the dialog style
		this.alertHeadPadding = alertHeadPadding;
		this.alertHeadFont = alertHeadFont;
		this.alertHeadTint = alertHeadTint;
		this.alertParaPadding = alertParaPadding;
		this.alertParaFont = alertParaFont;
		this.alertParaTint = alertParaTint;
		this.alertBlocPadding = alertBlocPadding;
		this.alertBlocFont = alertBlocFont;
		this.alertBlocTint = alertBlocTint;
		this.alertNotePadding = alertNotePadding;
		this.alertNoteFont = alertNoteFont;
		this.alertNoteTint = alertNoteTint;
		this.alertPictPadding = alertPictPadding;
		this.alertPictFont = alertPictFont;
		this.alertPictTint = alertPictTint;
		this.alertListPadding = alertListPadding;
		this.alertItemPadding = alertItemPadding;
		this.alertItemFont = alertItemFont;
		this.alertItemTint = alertItemTint;
		this.alertLinkTint = alertLinkTint;
		this.alertLinkTintRollover = alertLinkTintRollover;
		this.alertLinkTintSelected = alertLinkTintSelected;
		
	}
	
	/**
	 * Returns the static ButtonSkin.factory regardless of any field, so every AlertSkin gives the
	 * same TextMetrics.
	 */
	@Override
	public final TextMetrics getRoot() {
		return ButtonSkin.factory;
	}
	
	/** Creates the alert style based on the provided parser and properties. */
	public static AlertSkin create(ViewSpecParser parser, TypedProperties props, Scalable panel, Scalable icon, Scalable button, Scalable option, Scalable bar, Scalable slider) {
		// prepare the parameters: the images hold their frames side by side
		int columnsButton = 4;
		// Frame width uses integer division, so a 403-pixel strip gives widthButton 100 and frames
		// at x 0, 100, 200 and 300, and its last 3 pixels are never sampled; each frame uses the
		// full strip height because the frames sit in one row.
		int widthButton = button.getWidth() / columnsButton;
		int heightButton = button.getHeight();
		// For example, a 250-pixel icon strip gives widthIcon 50, with frames starting at x 0, 50,
		// 100, 150 and 200.
		int columnsIcon = 5;
		int widthIcon = icon.getWidth() / columnsIcon;
		int heightIcon = icon.getHeight();
		// The option strip width is divided by seven, and state picture k is the slice at x = k ×
		// widthOption.
		int columnsOption = 7;
		int widthOption = option.getWidth() / columnsOption;
		int heightOption = option.getHeight();
		// The bar is used whole, so its full size is kept without any column division.
		int widthBar = bar.getWidth();
		int heightBar = bar.getHeight();
		// A 90-pixel slider strip gives widthSlider 30, with frames at x 0, 30 and 60.
		int columnsSlider = 3;
		int widthSlider = slider.getWidth() / columnsSlider;
		int heightSlider = slider.getHeight();
		
		// create the instance
		AlertSkin style = new AlertSkin(
			
			// the transition
			parser.parseTransition(props.getString("transition")),
			
			// the panel
			parser.createBackground(panel, props.getString("panel")),
			parser.parseBounds(props.getString("panel_padding")), 
			parser.parseSize(props.getString("panel_minimum")), 
			parser.parsePoint(props.getString("panel_maximum")),
			parser.getDefaultBackground(),
			parser.getTextAlignment(),
			
			// the button style
			parser.parsePlacement(props.getString("button_placing")),
			parser.createBackground(button, props.getString("button_view"), widthButton * 0, 0, widthButton, heightButton),
			parser.createBackground(button, props.getString("button_view"), widthButton * 1, 0, widthButton, heightButton),
			parser.createBackground(button, props.getString("button_view"), widthButton * 2, 0, widthButton, heightButton),
			parser.createBackground(button, props.getString("button_view"), widthButton * 3, 0, widthButton, heightButton),
			
			// the title style
			parser.parsePlacement(props.getString("title_placing")),
			parser.parsePlacement(props.getString("title_placing_icon")),
			parser.createFont(props.getString("title_font"), props.getString("title_font_style")),
			parser.parseColor(props.getString("title_font_color")),
			
			// the icon style
			parser.parsePlacement(props.getString("icon_placing")),
			parser.createBackground(icon, props.getString("icon_view"), widthIcon * 0, 0, widthIcon, heightIcon),
			parser.createBackground(icon, props.getString("icon_view"), widthIcon * 1, 0, widthIcon, heightIcon),
			parser.createBackground(icon, props.getString("icon_view"), widthIcon * 2, 0, widthIcon, heightIcon),
			parser.createBackground(icon, props.getString("icon_view"), widthIcon * 3, 0, widthIcon, heightIcon),
			parser.createBackground(icon, props.getString("icon_view"), widthIcon * 4, 0, widthIcon, heightIcon),
			
			// the option - states: normal, normal+focus, raised, raised+focus, pressed, pressed+focus
			parser.parseBounds(props.getString("option_padding")),
			parser.parseSize(props.getString("option_minimum")),
			parser.parsePlacement(props.getString("option_placing")),
			parser.parseLength(props.getString("option_spacing")),
			parser.createFont(props.getString("option_font"), props.getString("option_font_style")),
			parser.createFont(props.getString("option_font"), props.getString("option_font_style_f")),
			parser.parseColor(props.getString("option_font_color_n")),
			parser.parseRange(props.getString("option_offset_n")),
			parser.createBackground(option, props.getString("option_view"), widthOption * 0, 0, widthOption, heightOption),
			parser.parseColor(props.getString("option_font_color_nf")),
			parser.parseRange(props.getString("option_offset_nf")),
			parser.createBackground(option, props.getString("option_view"), widthOption * 1, 0, widthOption, heightOption),
			parser.parseColor(props.getString("option_font_color_r")),
			parser.parseRange(props.getString("option_offset_r")),
			parser.createBackground(option, props.getString("option_view"), widthOption * 2, 0, widthOption, heightOption),
			parser.parseColor(props.getString("option_font_color_rf")),
			parser.parseRange(props.getString("option_offset_rf")),
			parser.createBackground(option, props.getString("option_view"), widthOption * 3, 0, widthOption, heightOption),
			parser.parseColor(props.getString("option_font_color_p")),
			parser.parseRange(props.getString("option_offset_p")),
			parser.createBackground(option, props.getString("option_view"), widthOption * 4, 0, widthOption, heightOption),
			parser.parseColor(props.getString("option_font_color_pf")),
			parser.parseRange(props.getString("option_offset_pf")),
			parser.createBackground(option, props.getString("option_view"), widthOption * 5, 0, widthOption, heightOption),

			// the scrollbar vertical
			parser.getScrollStyle(),
			props.getBoolean("alert_scrollbar_hideable", true),
			parser.createBackground(bar, props.getString("alert_scrollbar_view_v"), 0, 0, widthBar, heightBar),
			parser.createBackground(slider, props.getString("alert_scrollbar_slider_view_v"), widthSlider * 0, 0, widthSlider, heightSlider),
			parser.createBackground(slider, props.getString("alert_scrollbar_slider_view_v"), widthSlider * 1, 0, widthSlider, heightSlider),
			parser.createBackground(slider, props.getString("alert_scrollbar_slider_view_v"), widthSlider * 2, 0, widthSlider, heightSlider),
			
			// the dialog window
			parser.parseBounds(props.getString("alert_padding")),
			parser.parseSize(props.getString("alert_minimum")),
			parser.getHeaderStyle(),
			parser.getLabelStyle(),
			
			// the dialog style
			parser.parseBounds(props.getString("alert_head_padding")),
			parser.createFont(props.getString("alert_head_font"), props.getString("alert_head_font_style")),
			parser.parseColor(props.getString("alert_head_tint")),
			parser.parseBounds(props.getString("alert_para_padding")),
			parser.createFont(props.getString("alert_para_font"), props.getString("alert_para_font_style")),
			parser.parseColor(props.getString("alert_para_tint")),
			parser.parseBounds(props.getString("alert_bloc_padding")),
			parser.createFont(props.getString("alert_bloc_font"), props.getString("alert_bloc_font_style")),
			parser.parseColor(props.getString("alert_bloc_tint")),
			parser.parseBounds(props.getString("alert_note_padding")),
			parser.createFont(props.getString("alert_note_font"), props.getString("alert_note_font_style")),
			parser.parseColor(props.getString("alert_note_tint")),
			parser.parseBounds(props.getString("alert_pict_padding")),
			parser.createFont(props.getString("alert_pict_font"), props.getString("alert_pict_font_style")),
			parser.parseColor(props.getString("alert_pict_tint")),
			parser.parseBounds(props.getString("alert_list_padding")),
			parser.parseBounds(props.getString("alert_item_padding")),
			parser.createFont(props.getString("alert_item_font"), props.getString("alert_item_font_style")),
			parser.parseColor(props.getString("alert_item_tint")),
			parser.parseColor(props.getString("alert_link_tint")),
			parser.parseColor(props.getString("alert_link_tint_rollover")),
			parser.parseColor(props.getString("alert_link_tint_selected"))
		);
		
		// Each call builds a fresh instance and reads every property and parser value again.
		return style;
	}

}
