/*
 * Holds every value an alert skin draws with: the panel frame, padding and size bounds, the alert
 * button frames, title placement and font, the message icons, and the option look for each state.
 * create reads named keys from a TypedProperties style and turns each into a value through a
 * ViewSpecParser. It also cuts button, icon and option frames out of strip images whose frames lie
 * side by side. The constructor only stores what create built, and getRoot hands out one static
 * key from AlertView.
 */
package com.elvovex.lib.alert.skin;

import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.graphics.Scalable;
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
 * Fields are package-private with no getters, so code in this package reads them directly; this
 * class never reassigns them after the constructor.
 */
public class MenuStyle implements KeypadProvider {

  // panel style
  AnimationFactory transition;
  /**
   * Panel frame, followed by the padding and minimum and maximum sizes read with it.
   */
  Picture panel;
  Insets panelPadding;
  Dimension panelMinimum;
  SizeLimit panelMaximum;
  Picture panelCorners;
  Sound2 panelBackground;
  
  // alert button placing
  Anchor buttonPlacing;
  /**
   * Four alert button frames: slices 0 to 3 of the button strip, all built from the same
   * button_view spec.
   */
  Picture buttonView0;
  Picture buttonView1;
  Picture buttonView2;
  Picture buttonView3;
  
  // title placing and text style
  Anchor titlePlacing;
  /**
   * Placement read from the title_placing_icon key, kept apart from titlePlacing.
   */
  Anchor titleIconPlacing;
  TextLayout titleFont;
  int titleFontColor;
  
  // icon placing and icon views
  Anchor iconPlacing;
  /**
   * Five icon frames: slices 0 to 4 of the icon strip, all built from the icon_view spec.
   */
  Picture iconView0;
  Picture iconView1;
  Picture iconView2;
  Picture iconView3;
  Picture iconView4;
  
  // option & tab styles
  Insets optionPadding;
  /**
   * Smallest option size, where options sit, and the gap between neighbouring options.
   */
  Dimension optionMinimum;
  Anchor optionPlacing;
  Priority optionSpacing;
  /**
   * Both option fonts come from the same option_font key; only the style key differs,
   * option_font_style against option_font_style_f.
   */
  TextLayout optionFont;
  TextLayout optionFontFocused;
  /**
   * Each option state keeps a colour, an offset and a frame; the normal and normal-focused
   * variants take strip slices 0 and 1.
   */
  int optionFontColorNormal;
  Padding optionOffsetNormal;
  Picture optionViewNormal;
  int optionFontColorNormalFocused;
  Padding optionOffsetNormalFocused;
  Picture optionViewNormalFocused;
  
  /**
   * Raised state and its focused variant, slices 2 and 3 of the option strip.
   */
  int optionFontColorRaised;
  Padding optionOffsetRaised;
  Picture optionViewRaised;
  int optionFontColorRaisedFocused;
  Padding optionOffsetRaisedFocused;
  Picture optionViewRaisedFocused;
  
  /**
   * Pressed state and its focused variant, slices 4 and 5.
   */
  int optionFontColorPressed;
  Padding optionOffsetPressed;
  Picture optionViewPressed;
  int optionFontColorPressedFocused;
  Padding optionOffsetPressedFocused;
  Picture optionViewPressedFocused;
  
  /**
   * Disabled has no focused variant and takes the last slice, 6.
   */
  int optionFontColorDisabled;
  Padding optionOffsetDisabled;
  Picture optionViewDisabled;

  /**
   * Stores each argument by reference in its matching field without checks, so a null argument
   * stays null.
   */
  public MenuStyle(
      // general:
      AnimationFactory transition,
      
      // panel:
      Picture panel, Insets panelPadding, Dimension panelMinimum, SizeLimit panelMaximum, 
      Picture panelCorners, Sound2 panelBackground,
      
      // alert buttons:
      Anchor buttonPlacing, Picture buttonView0, Picture buttonView1, Picture buttonView2, Picture buttonView3,
      
      // title:
      Anchor titlePlacing, Anchor titleIconPlacing, TextLayout titleFont, int titleFontColor,
      
      // icons:
      Anchor iconPlacing, Picture iconView0, Picture iconView1, Picture iconView2, Picture iconView3, Picture iconView4, 
      
      // options:
      Insets optionPadding, Dimension optionMinimum, Anchor optionPlacing, Priority optionSpacing, 
      
      TextLayout optionFont, TextLayout optionFontFocused, int optionFontColorNormal, Padding optionOffsetNormal, Picture optionViewNormal,
      int optionFontColorNormalFocused, Padding optionOffsetNormalFocused, Picture optionViewNormalFocused,
      
      int optionFontColorRaised, Padding optionOffsetRaised, Picture optionViewRaised,
      int optionFontColorRaisedFocused, Padding optionOffsetRaisedFocused, Picture optionViewRaisedFocused,
      
      int optionFontColorPressed, Padding optionOffsetPressed, Picture optionViewPressed,
      int optionFontColorPressedFocused, Padding optionOffsetPressedFocused, Picture optionViewPressedFocused,
      
      int optionFontColorDisabled, Padding optionOffsetDisabled, Picture optionViewDisabled
      ) {
    this.transition = transition;

    // panel:
    this.panel = panel;
    this.panelPadding = panelPadding;
    this.panelMinimum = panelMinimum;
    this.panelMaximum = panelMaximum;
    this.panelCorners = panelCorners;
    this.panelBackground = panelBackground;
    
    // alert buttons:
    this.buttonPlacing = buttonPlacing;
    this.buttonView0 = buttonView0;
    this.buttonView1 = buttonView1;
    this.buttonView2 = buttonView2;
    this.buttonView3 = buttonView3;
    
    // title:
    this.titlePlacing = titlePlacing;
    this.titleIconPlacing = titleIconPlacing;
    this.titleFont = titleFont;
    this.titleFontColor = titleFontColor;
    
    // icon:
    this.iconPlacing = iconPlacing;
    this.iconView0 = iconView0;
    this.iconView1 = iconView1;
    this.iconView2 = iconView2;
    this.iconView3 = iconView3;
    this.iconView4 = iconView4;
    
    // option:
    this.optionPadding = optionPadding;
    this.optionMinimum = optionMinimum;
    this.optionPlacing = optionPlacing;
    this.optionSpacing = optionSpacing;

    // From here, colours, offsets and frames follow strip order: normal, normal focused, raised,
    // raised focused, pressed, pressed focused, disabled.
    this.optionFont = optionFont;
    this.optionFontFocused = optionFontFocused;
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
    
    this.optionFontColorDisabled = optionFontColorDisabled;
    this.optionOffsetDisabled = optionOffsetDisabled;
    this.optionViewDisabled = optionViewDisabled;
  }

  /**
   * Reads each key with style.getString and passes it to the parser method for its kind:
   * transition, placement, bounds, size, colour, range, font or frame background. The argument
   * order must match the constructor exactly, because many neighbouring parameters share a type
   * and a swap would still compile.
   */
  public static MenuStyle create(ViewSpecParser parser, TypedProperties style, 
                                Scalable panelComponent, Scalable iconComponent, Scalable buttonComponent, Scalable optionComponent) {
    // the component images hold their frames side by side
    int buttonWidth = buttonComponent.getWidth() / 4;
    int buttonHeight = buttonComponent.getHeight();
    // The icon strip holds five frames, one per icon field; all frames share the full strip
    // height.
    int iconWidth = iconComponent.getWidth() / 5;
    int iconHeight = iconComponent.getHeight();
    // Integer division drops any remainder. A 703-pixel option strip gives slices 100 wide, and
    // its last 3 columns are never used; slice k starts at x = k * 100, so slice 3 starts at 300.
    int optionWidth = optionComponent.getWidth() / 7;
    int optionHeight = optionComponent.getHeight();
    
    // Frames are cut at y = 0 with the full strip height; only the x origin moves between slices.
    return new MenuStyle(
        // general animation
        parser.parseTransition(style.getString("transition")),

        // panel:
        parser.createBackground(panelComponent, style.getString("panel")), 
        parser.parseBounds(style.getString("panel_padding")), 
        parser.parseSize(style.getString("panel_minimum")), 
        parser.parsePoint(style.getString("panel_maximum")),
        parser.getDefaultBackground(),
        parser.getTextAlignment(),
        
        // alert buttons:
        parser.parsePlacement(style.getString("button_placing")),
        parser.createBackground(buttonComponent, style.getString("button_view"), buttonWidth * 0, 0, buttonWidth, buttonHeight),
        parser.createBackground(buttonComponent, style.getString("button_view"), buttonWidth * 1, 0, buttonWidth, buttonHeight),
        parser.createBackground(buttonComponent, style.getString("button_view"), buttonWidth * 2, 0, buttonWidth, buttonHeight),
        parser.createBackground(buttonComponent, style.getString("button_view"), buttonWidth * 3, 0, buttonWidth, buttonHeight),

        // title:
        parser.parsePlacement(style.getString("title_placing")),
        parser.parsePlacement(style.getString("title_placing_icon")),
        parser.createFont(style.getString("title_font"), style.getString("title_font_style")),
        parser.parseColor(style.getString("title_font_color")),
        
        // icon:
        parser.parsePlacement(style.getString("icon_placing")),
        parser.createBackground(iconComponent, style.getString("icon_view"), iconWidth * 0, 0, iconWidth, iconHeight),
        parser.createBackground(iconComponent, style.getString("icon_view"), iconWidth * 1, 0, iconWidth, iconHeight),
        parser.createBackground(iconComponent, style.getString("icon_view"), iconWidth * 2, 0, iconWidth, iconHeight),
        parser.createBackground(iconComponent, style.getString("icon_view"), iconWidth * 3, 0, iconWidth, iconHeight),
        parser.createBackground(iconComponent, style.getString("icon_view"), iconWidth * 4, 0, iconWidth, iconHeight),

        // option:
        parser.parseBounds(style.getString("option_padding")),
        parser.parseSize(style.getString("option_minimum")), 
        parser.parsePlacement(style.getString("option_placing")), 
        parser.parseLength(style.getString("option_spacing")),
        parser.createFont(style.getString("option_font"), style.getString("option_font_style")),
        parser.createFont(style.getString("option_font"), style.getString("option_font_style_f")),
        parser.parseColor(style.getString("option_font_color_n")),
        parser.parseRange(style.getString("option_offset_n")),
        parser.createBackground(optionComponent, style.getString("option_view"), optionWidth * 0, 0, optionWidth, optionHeight),
        parser.parseColor(style.getString("option_font_color_nf")),
        parser.parseRange(style.getString("option_offset_nf")),
        parser.createBackground(optionComponent, style.getString("option_view"), optionWidth * 1, 0, optionWidth, optionHeight),
        
        parser.parseColor(style.getString("option_font_color_r")),
        parser.parseRange(style.getString("option_offset_r")),
        parser.createBackground(optionComponent, style.getString("option_view"), optionWidth * 2, 0, optionWidth, optionHeight),
        parser.parseColor(style.getString("option_font_color_rf")),
        parser.parseRange(style.getString("option_offset_rf")),
        parser.createBackground(optionComponent, style.getString("option_view"), optionWidth * 3, 0, optionWidth, optionHeight),

        parser.parseColor(style.getString("option_font_color_p")),
        parser.parseRange(style.getString("option_offset_p")),
        parser.createBackground(optionComponent, style.getString("option_view"), optionWidth * 4, 0, optionWidth, optionHeight),
        parser.parseColor(style.getString("option_font_color_pf")),
        parser.parseRange(style.getString("option_offset_pf")),
        parser.createBackground(optionComponent, style.getString("option_view"), optionWidth * 5, 0, optionWidth, optionHeight),

        parser.parseColor(style.getString("option_font_color_d")),
        parser.parseRange(style.getString("option_offset_d")),
        parser.createBackground(optionComponent, style.getString("option_view"), optionWidth * 6, 0, optionWidth, optionHeight)
        );
  }
  
  /**
   * Returns the same static AlertView.key for every instance.
   */
  @Override
  public final TextMetrics getRoot() {
    return AlertView.key;
  }

}
