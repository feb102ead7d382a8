/*
 * Holds the look of a popup list: the popup frame, its scrollbar, and for options and buttons a
 * text color, a text offset and a background image for each interaction state. create reads named
 * keys from a TypedProperties and turns each into a typed value through a ViewSpecParser. It also
 * cuts horizontal image strips into one frame per state, using the supplied sizes. It passes every
 * value positionally to the constructor, which stores them in package-private fields that nothing
 * in this file changes afterward. getRoot answers the KeypadProvider contract with a fixed empty
 * TextBlock.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.input.Tickable;
import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.animation.ease.AnimationFactory;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.properties.TypedProperties;

/**
 * Each state is three adjacent fields: an int font color, a Padding offset and a Picture
 * background. Options have seven such groups and buttons nine, following the popup-wide and scroll
 * settings.
 */
public class PopupStyle implements KeypadProvider {
  // popup style
  
  AnimationFactory transition;
  
  /**
   * Filled from the popup_orientation key through parseOrientation; padding and view below
   * describe the popup frame itself.
   */
  Orientation popupOrientation;  
  /**
   * Parsed with parseBounds from popup_padding; option and button padding use the same parser on
   * their own keys.
   */
  Insets padding;
  /**
   * Built from the whole popup image with no crop rectangle, unlike the scroll, slider, option and
   * button pictures, which create cuts out of a strip.
   */
  Picture view;
  
  /**
   * Taken from parser.getScrollStyle() without reading any property key, so it depends on the
   * parser rather than on this popup's properties.
   */
  Tickable scrollStyle;
  /**
   * Read from scroll_hideable with true as the fallback passed to getBoolean; it is the only key
   * in create given an explicit default.
   */
  boolean scrollHideable;
  /**
   * Cropped at x 0 to the full width and height of the scroll image, so the track is a single
   * frame.
   */
  Picture scrollView;
  /**
   * Start, middle and end are three equal-width slices of the same scroll_slider_view_v image,
   * taken left to right; create shows the arithmetic.
   */
  Picture scrollSliderStart;
  Picture scrollSliderMiddle;
  Picture scrollSliderEnd;

  // option style
  
  Insets optionPadding;
  /**
   * Minimum option size parsed from option_minimum with parseSize.
   */
  Dimension optionMinimum;
  Indent optionGapping;
  /**
   * Filled from parser.getTextAlignment() rather than from a property key; buttonLayout gets the
   * same call.
   */
  Sound2 optionLayout;
  /**
   * Built by createFont from two keys, option_font and option_font_style.
   */
  TextLayout optionFont;
  TextPlacement optionAlign;
  
  /**
   * Option states run normal, normal focus, rollover, rollover focus, pressed, pressed focus,
   * disabled. The property key suffixes n, nf, r, rf, p, pf and d follow that order, and so do
   * frame indexes 0 to 6 in create.
   */
  int optionFontColorNormal;
  /**
   * Each state's offset is parsed with parseRange from its own option_offset key into a Padding.
   */
  Padding optionOffsetNormal;
  Picture optionViewNormal;
  
  int optionFontColorNormalFocus;
  Padding optionOffsetNormalFocus;
  Picture optionViewNormalFocus;
  
  int optionFontColorRollover;
  Padding optionOffsetRollover;
  Picture optionViewRollover;
  
  int optionFontColorRolloverFocus;
  Padding optionOffsetRolloverFocus;
  Picture optionViewRolloverFocus;
  
  int optionFontColorPressed;
  Padding optionOffsetPressed;
  Picture optionViewPressed;
  
  int optionFontColorPressedFocus;
  Padding optionOffsetPressedFocus;
  Picture optionViewPressedFocus;
  
  /**
   * Disabled has no focused variant, which is why a focusable option strip holds an odd count of
   * seven frames.
   */
  int optionFontColorDisabled;
  Padding optionOffsetDisabled;
  Picture optionViewDisabled;
  
  // button style
  
  Insets buttonPadding;
  Dimension buttonMinimum;
  Indent buttonGapping;
  Sound2 buttonLayout;
  TextLayout buttonFont;
  TextPlacement buttonAlign;
  
  /**
   * Button states add active and active focus before disabled, giving nine groups with key
   * suffixes n, nf, r, rf, p, pf, a, af, d and frame indexes 0 to 8.
   */
  int buttonFontColorNormal;
  Padding buttonOffsetNormal;
  Picture buttonViewNormal;
  
  int buttonFontColorNormalFocus;
  Padding buttonOffsetNormalFocus;
  Picture buttonViewNormalFocus;
  
  int buttonFontColorRollover;
  Padding buttonOffsetRollover;
  Picture buttonViewRollover;
  
  int buttonFontColorRolloverFocus;
  Padding buttonOffsetRolloverFocus;
  Picture buttonViewRolloverFocus;
  
  int buttonFontColorPressed;
  Padding buttonOffsetPressed;
  Picture buttonViewPressed;
  
  int buttonFontColorPressedFocus;
  Padding buttonOffsetPressedFocus;
  Picture buttonViewPressedFocus;
  
  /**
   * Active sits between pressed focus and disabled, so in a non-focusable button strip active and
   * active focus both map to frame 3 (6 / 2 and 7 / 2).
   */
  int buttonFontColorActive;
  Padding buttonOffsetActive;
  Picture buttonViewActive;
  
  int buttonFontColorActiveFocus;
  Padding buttonOffsetActiveFocus;
  Picture buttonViewActiveFocus;
  
  /**
   * Disabled is the last frame of the button strip: index 8 when focusable, and 8 / 2 = 4, the
   * fifth of five, otherwise.
   */
  int buttonFontColorDisabled;
  Padding buttonOffsetDisabled;
  Picture buttonViewDisabled;
  
  // constructor
  
  public PopupStyle(AnimationFactory transition, Orientation popupOrientation, Insets padding, Picture view, Tickable scrollStyle, boolean scrollHideable, Picture scrollView, Picture scrollSliderStart, Picture scrollSliderMiddle, Picture scrollSliderEnd, Insets optionPadding, Dimension optionMinimum, Indent optionGapping, Sound2 optionLayout, TextLayout optionFont, TextPlacement optionAlign, int optionFontColorNormal, Padding optionOffsetNormal, Picture optionViewNormal, int optionFontColorNormalFocus, Padding optionOffsetNormalFocus, Picture optionViewNormalFocus, int optionFontColorRollover, Padding optionOffsetRollover, Picture optionViewRollover, int optionFontColorRolloverFocus, Padding optionOffsetRolloverFocus, Picture optionViewRolloverFocus, int optionFontColorPressed, Padding optionOffsetPressed, Picture optionViewPressed, int optionFontColorPressedFocus, Padding optionOffsetPressedFocus, Picture optionViewPressedFocus, int optionFontColorDisabled, Padding optionOffsetDisabled, Picture optionViewDisabled, Insets buttonPadding, Dimension buttonMinimum, Indent buttonGapping, Sound2 buttonLayout, TextLayout buttonFont, TextPlacement buttonAlign, int buttonFontColorNormal, Padding buttonOffsetNormal, Picture buttonViewNormal, int buttonFontColorNormalFocus, Padding buttonOffsetNormalFocus, Picture buttonViewNormalFocus, int buttonFontColorRollover, Padding buttonOffsetRollover, Picture buttonViewRollover, int buttonFontColorRolloverFocus, Padding buttonOffsetRolloverFocus, Picture buttonViewRolloverFocus, int buttonFontColorPressed, Padding buttonOffsetPressed, Picture buttonViewPressed, int buttonFontColorPressedFocus, Padding buttonOffsetPressedFocus, Picture buttonViewPressedFocus, int buttonFontColorActive, Padding buttonOffsetActive, Picture buttonViewActive, int buttonFontColorActiveFocus, Padding buttonOffsetActiveFocus, Picture buttonViewActiveFocus, int buttonFontColorDisabled, Padding buttonOffsetDisabled, Picture buttonViewDisabled) {
    // popup style
    
    this.transition = transition;
    
    // Arguments arrive positionally from create, so the parameter order must match the order of
    // expressions there. Swapping two Picture, Padding or int arguments of different states still
    // compiles, so the types catch no such slip.
    this.popupOrientation = popupOrientation;
    this.padding = padding;
    this.view = view;

    this.scrollStyle = scrollStyle;
    this.scrollHideable = scrollHideable;

    this.scrollView = scrollView;
    this.scrollSliderStart = scrollSliderStart;
    this.scrollSliderMiddle = scrollSliderMiddle;
    this.scrollSliderEnd = scrollSliderEnd;
    
    // option style

    this.optionPadding = optionPadding;
    this.optionMinimum = optionMinimum;
    this.optionGapping = optionGapping;
    this.optionLayout = optionLayout;
    this.optionFont = optionFont;
    this.optionAlign = optionAlign;
    
    // Option state fields are assigned in the same seven-group order as the declarations and the
    // property keys.
    this.optionFontColorNormal = optionFontColorNormal;
    this.optionOffsetNormal = optionOffsetNormal;
    this.optionViewNormal = optionViewNormal;
    
    this.optionFontColorNormalFocus = optionFontColorNormalFocus;
    this.optionOffsetNormalFocus = optionOffsetNormalFocus;
    this.optionViewNormalFocus = optionViewNormalFocus;
    
    this.optionFontColorRollover = optionFontColorRollover;
    this.optionOffsetRollover = optionOffsetRollover;
    this.optionViewRollover = optionViewRollover;
    
    this.optionFontColorRolloverFocus = optionFontColorRolloverFocus;
    this.optionOffsetRolloverFocus = optionOffsetRolloverFocus;
    this.optionViewRolloverFocus = optionViewRolloverFocus;
    
    this.optionFontColorPressed = optionFontColorPressed;
    this.optionOffsetPressed = optionOffsetPressed;
    this.optionViewPressed = optionViewPressed;
    
    this.optionFontColorPressedFocus = optionFontColorPressedFocus;
    this.optionOffsetPressedFocus = optionOffsetPressedFocus;
    this.optionViewPressedFocus = optionViewPressedFocus;
    
    this.optionFontColorDisabled = optionFontColorDisabled;
    this.optionOffsetDisabled = optionOffsetDisabled;
    this.optionViewDisabled = optionViewDisabled;

    // button style
    
    this.buttonPadding = buttonPadding;
    this.buttonMinimum = buttonMinimum;
    this.buttonGapping = buttonGapping;
    this.buttonLayout = buttonLayout;
    this.buttonFont = buttonFont;
    this.buttonAlign = buttonAlign;
    
    // Button state fields follow the nine-group order, with active and active focus before
    // disabled.
    this.buttonFontColorNormal = buttonFontColorNormal;
    this.buttonOffsetNormal = buttonOffsetNormal;
    this.buttonViewNormal = buttonViewNormal;
    
    this.buttonFontColorNormalFocus = buttonFontColorNormalFocus;
    this.buttonOffsetNormalFocus = buttonOffsetNormalFocus;
    this.buttonViewNormalFocus = buttonViewNormalFocus;
    
    this.buttonFontColorRollover = buttonFontColorRollover;
    this.buttonOffsetRollover = buttonOffsetRollover;
    this.buttonViewRollover = buttonViewRollover;
    
    this.buttonFontColorRolloverFocus = buttonFontColorRolloverFocus;
    this.buttonOffsetRolloverFocus = buttonOffsetRolloverFocus;
    this.buttonViewRolloverFocus = buttonViewRolloverFocus;
    
    this.buttonFontColorPressed = buttonFontColorPressed;
    this.buttonOffsetPressed = buttonOffsetPressed;
    this.buttonViewPressed = buttonViewPressed;
    
    this.buttonFontColorPressedFocus = buttonFontColorPressedFocus;
    this.buttonOffsetPressedFocus = buttonOffsetPressedFocus;
    this.buttonViewPressedFocus = buttonViewPressedFocus;
    
    this.buttonFontColorActive = buttonFontColorActive;
    this.buttonOffsetActive = buttonOffsetActive;
    this.buttonViewActive = buttonViewActive;
    
    this.buttonFontColorActiveFocus = buttonFontColorActiveFocus;
    this.buttonOffsetActiveFocus = buttonOffsetActiveFocus;
    this.buttonViewActiveFocus = buttonViewActiveFocus;
    
    this.buttonFontColorDisabled = buttonFontColorDisabled;
    this.buttonOffsetDisabled = buttonOffsetDisabled;
    this.buttonViewDisabled = buttonViewDisabled;
  }
  
  /** Creates a popup style. */
  public static PopupStyle create(ViewSpecParser parser, TypedProperties props, Scalable popupSize, Scalable scrollSize, Scalable sliderSize, Scalable optionSize, Scalable buttonSize) {
    // scroll:
    int width = scrollSize.getWidth() / 1;
    // The scroll track uses the entire image as one frame starting at x 0; dividing by 1 leaves
    // the width unchanged.
    int height = scrollSize.getHeight();
    
    // slider:
    int width2 = sliderSize.getWidth() / 3;
    // The slider image is a strip of three equal columns: a width of 90 gives width2 30, and the
    // start, middle and end crops begin at x 0, 30 and 60. Integer division drops leftover columns
    // on the right, so a width of 92 still gives 30.
    int height2 = sliderSize.getHeight();
    
    // option:
    boolean focusable = props.getBoolean("option_focusable");
    // without focus images, a state and its focused state share one image
    int statesPerView = focusable ? 1 : 2;
    // A focusable strip holds all seven option states; otherwise it holds four: normal, rollover,
    // pressed, disabled. Each frame's x is i / statesPerView * optionWidth, which Java evaluates
    // left to right as (i / statesPerView) * optionWidth in integers. With statesPerView 2,
    // indexes 0 to 6 therefore map to frames 0, 0, 1, 1, 2, 2, 3.
    int states = focusable ? 7 : 4;
    // Example: an option image 280 wide gives optionWidth 40 when focusable, and the rollover
    // focus frame (i = 3) starts at x 120. When not focusable it gives 70, and i = 3 maps to frame
    // 1 at x 70. An image narrower than the frame count yields width 0 crops.
    int optionWidth = optionSize.getWidth() / states;
    int optionHeight = optionSize.getHeight();

    // button:
    boolean focusable2 = props.getBoolean("button_focusable");
    // Same scheme as options, but with nine focusable states or five otherwise.
    int statesPerView2 = focusable2 ? 1 : 2;
    // A non-focusable strip has five frames (normal, rollover, pressed, active, disabled), reached
    // by halving indexes 0 to 8.
    int states2 = focusable2 ? 9 : 5;
    // Example: a button image 450 wide gives buttonWidth 50 when focusable, and disabled (i = 8)
    // starts at x 400. When not focusable it gives 90, and disabled lands at 4 * 90 = 360.
    int buttonWidth = buttonSize.getWidth() / states2;
    int buttonHeight = buttonSize.getHeight();
    
    // layout:    
    return new PopupStyle(parser.parseTransition(props.getString("transition")), parser.parseOrientation(props.getString("popup_orientation")), parser.parseBounds(props.getString("popup_padding")), parser.createBackground(popupSize, props.getString("popup_view")), parser.getScrollStyle(), props.getBoolean("scroll_hideable", true),
        parser.createBackground(scrollSize, props.getString("scroll_view_v"), 0, 0, width, height), parser.createBackground(sliderSize, props.getString("scroll_slider_view_v"), 0 * width2, 0, width2, height2), parser.createBackground(sliderSize, props.getString("scroll_slider_view_v"), 1 * width2, 0, width2, height2), parser.createBackground(sliderSize, props.getString("scroll_slider_view_v"), 2 * width2, 0, width2, height2),
        parser.parseBounds(props.getString("option_padding")), parser.parseSize(props.getString("option_minimum")), parser.parseSpacing(props.getString("option_gapping")), parser.getTextAlignment(), parser.createFont(props.getString("option_font"), props.getString("option_font_style")), parser.parseAlignment(props.getString("option_align")),
        parser.parseColor(props.getString("option_font_color_n")), parser.parseRange(props.getString("option_offset_n")), parser.createBackground(optionSize, props.getString("option_view"), 0 / statesPerView * optionWidth, 0, optionWidth, optionHeight),
        parser.parseColor(props.getString("option_font_color_nf")), parser.parseRange(props.getString("option_offset_nf")), parser.createBackground(optionSize, props.getString("option_view"), 1 / statesPerView * optionWidth, 0, optionWidth, optionHeight),
        parser.parseColor(props.getString("option_font_color_r")), parser.parseRange(props.getString("option_offset_r")), parser.createBackground(optionSize, props.getString("option_view"), 2 / statesPerView * optionWidth, 0, optionWidth, optionHeight),
        parser.parseColor(props.getString("option_font_color_rf")), parser.parseRange(props.getString("option_offset_rf")), parser.createBackground(optionSize, props.getString("option_view"), 3 / statesPerView * optionWidth, 0, optionWidth, optionHeight),
        parser.parseColor(props.getString("option_font_color_p")), parser.parseRange(props.getString("option_offset_p")), parser.createBackground(optionSize, props.getString("option_view"), 4 / statesPerView * optionWidth, 0, optionWidth, optionHeight),
        parser.parseColor(props.getString("option_font_color_pf")), parser.parseRange(props.getString("option_offset_pf")), parser.createBackground(optionSize, props.getString("option_view"), 5 / statesPerView * optionWidth, 0, optionWidth, optionHeight),
        parser.parseColor(props.getString("option_font_color_d")), parser.parseRange(props.getString("option_offset_d")), parser.createBackground(optionSize, props.getString("option_view"), 6 / statesPerView * optionWidth, 0, optionWidth, optionHeight),
        parser.parseBounds(props.getString("button_padding")), parser.parseSize(props.getString("button_minimum")), parser.parseSpacing(props.getString("button_gapping")), parser.getTextAlignment(), parser.createFont(props.getString("button_font"), props.getString("button_font_style")), parser.parseAlignment(props.getString("button_align")),
        parser.parseColor(props.getString("button_font_color_n")), parser.parseRange(props.getString("button_offset_n")), parser.createBackground(buttonSize, props.getString("button_view"), 0 / statesPerView2 * buttonWidth, 0, buttonWidth, buttonHeight),
        parser.parseColor(props.getString("button_font_color_nf")), parser.parseRange(props.getString("button_offset_nf")), parser.createBackground(buttonSize, props.getString("button_view"), 1 / statesPerView2 * buttonWidth, 0, buttonWidth, buttonHeight),
        parser.parseColor(props.getString("button_font_color_r")), parser.parseRange(props.getString("button_offset_r")), parser.createBackground(buttonSize, props.getString("button_view"), 2 / statesPerView2 * buttonWidth, 0, buttonWidth, buttonHeight),
        parser.parseColor(props.getString("button_font_color_rf")), parser.parseRange(props.getString("button_offset_rf")), parser.createBackground(buttonSize, props.getString("button_view"), 3 / statesPerView2 * buttonWidth, 0, buttonWidth, buttonHeight),
        parser.parseColor(props.getString("button_font_color_p")), parser.parseRange(props.getString("button_offset_p")), parser.createBackground(buttonSize, props.getString("button_view"), 4 / statesPerView2 * buttonWidth, 0, buttonWidth, buttonHeight),
        parser.parseColor(props.getString("button_font_color_pf")), parser.parseRange(props.getString("button_offset_pf")), parser.createBackground(buttonSize, props.getString("button_view"), 5 / statesPerView2 * buttonWidth, 0, buttonWidth, buttonHeight),
        parser.parseColor(props.getString("button_font_color_a")), parser.parseRange(props.getString("button_offset_a")), parser.createBackground(buttonSize, props.getString("button_view"), 6 / statesPerView2 * buttonWidth, 0, buttonWidth, buttonHeight),
        parser.parseColor(props.getString("button_font_color_af")), parser.parseRange(props.getString("button_offset_af")), parser.createBackground(buttonSize, props.getString("button_view"), 7 / statesPerView2 * buttonWidth, 0, buttonWidth, buttonHeight),
        parser.parseColor(props.getString("button_font_color_d")), parser.parseRange(props.getString("button_offset_d")), parser.createBackground(buttonSize, props.getString("button_view"), 8 / statesPerView2 * buttonWidth, 0, buttonWidth, buttonHeight)
      );
  }

  /**
   * Satisfies KeypadProvider; final, so subclasses cannot change what it returns.
   */
  @Override
  public final TextMetrics getRoot() {
    // Returns the TextBlock.EMPTY constant on every call and reads none of this style's fields.
    return TextBlock.EMPTY;
  }
  
}
