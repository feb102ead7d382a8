/*
 * Builds the style of the popup input knob from skin properties and forwards every value unchanged
 * to TextViewConfig. create parses each property through the parser, cuts the five state views
 * from one input_view image, and calls the constructor in its parameter order. getRoot reports
 * PopupInputKnob.styleKey, the key PopupInputKnob passes to parser.get before casting the result
 * to this class.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.input.Tickable;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.animation.ease.AnimationFactory;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.SizeLimit;

public class PopupInputKnobStyle extends TextViewConfig {

   /**
    * size is the whole input_view image, split into five strips side by side, while popupSize
    * serves popup_panel_view as one piece. Several neighbouring parameters share a type, so
    * arguments in the wrong order would still compile; keep this list aligned with the
    * constructor.
    */
   public static PopupInputKnobStyle create(ViewSpecParser parser, TypedProperties props, Scalable size, Scalable popupSize){
      // Strip width is the image width divided by five and rounded down, and strip height is the
      // full image height. A 250 by 30 image gives 50 by 30 strips, and a 254 wide one leaves its
      // last 4 columns unused.
      int width3 = size.getWidth()/5;
      int height = size.getHeight();
      // Strip i begins at x = width3*i and follows its font color. Strips 0 to 4 pair with the n,
      // r, p, f and d colors and fill the normal, rollover, pressed, focused and disabled
      // parameters.
      return new PopupInputKnobStyle(
            // knob
            parser.parseBounds(props.getString("padding")),
            parser.parseSize(props.getString("minimum")),
            parser.getLabelStyle(),
            parser.getIconPainter(),
            parser.getTextPainter(),
            parser.getPreviewPainter(),
            parser.createFont(props.getString("input_font"), props.getString("input_font_style")),
            parser.parseColor(props.getString("input_font_color_n")),
            parser.createBackground(size, props.getString("input_view"), width3*0, 0, width3, height),
            parser.parseColor(props.getString("input_font_color_r")),
            parser.createBackground(size, props.getString("input_view"), width3*1, 0, width3, height),
            parser.parseColor(props.getString("input_font_color_p")),
            parser.createBackground(size, props.getString("input_view"), width3*2, 0, width3, height),
            parser.parseColor(props.getString("input_font_color_f")),
            parser.createBackground(size, props.getString("input_view"), width3*3, 0, width3, height),
            parser.parseColor(props.getString("input_font_color_d")),
            parser.createBackground(size, props.getString("input_view"), width3*4, 0, width3, height),
            parser.parseColor(props.getString("input_fill_color")),
            parser.parseColor(props.getString("input_fill_color_bg")),
            parser.createFont(props.getString("label_font"), props.getString("label_font_style")),
            parser.parseColor(props.getString("label_font_color")),

            // popup
            parser.parseTransition(props.getString("popup_transition")),
            parser.createBackground(popupSize, props.getString("popup_panel_view")),
            parser.parseBounds(props.getString("popup_panel_padding")),
            parser.parseSize(props.getString("popup_panel_minimum")),
            parser.parsePoint(props.getString("popup_panel_maximum")),
            parser.parseBounds(props.getString("popup_input_padding")),
            parser.parseSize(props.getString("popup_input_minimum")),
            parser.createFont(props.getString("popup_input_font"), props.getString("popup_input_font_style")),
            parser.parseColor(props.getString("popup_input_font_color")), 
            parser.createFont(props.getString("popup_input_label_font"), props.getString("popup_input_label_font_style")),
            parser.parseColor(props.getString("popup_input_label_font_color"))
         );
   }

   /**
    * Knob settings come first and popup settings second, exactly as create passes them.
    */
   public PopupInputKnobStyle(
         // knob
         Insets padding,
         Dimension minimum,
         Tickable timer,
         Picture leftIcon,
         Picture centerIcon,
         Picture rightIcon,
         TextLayout font,
         int fontColor,
         Picture inputViewNormal,
         int fontColorRollover,
         Picture inputViewRollover,
         int fontColorPressed,
         Picture inputViewPressed,
         int fontColorFocused,
         Picture inputViewFocused,
         int fontColorDisabled,
         Picture inputViewDisabled,
         int fillColor,
         int fillColorBackground,
         TextLayout labelFont,
         int labelFontColor,

         // popup
         AnimationFactory popupTransition,
         Picture popupPanelView,
         Insets popupPanelPadding,
         Dimension popupPanelMinimum,
         SizeLimit popupPanelMaximum,
         Insets popupInputPadding,
         Dimension popupInputMinimum,
         TextLayout popupInputFont,
         int popupInputFontColor,
         TextLayout popupInputLabelFont,
         int popupInputLabelFontColor
   ){
      // Forwards every parameter in declared order; TextViewConfig must take the same sequence.
      super(padding, minimum, timer, leftIcon, centerIcon, rightIcon, font, fontColor, inputViewNormal, fontColorRollover, inputViewRollover, fontColorPressed, inputViewPressed, fontColorFocused, inputViewFocused, fontColorDisabled, inputViewDisabled, fillColor, fillColorBackground, labelFont, labelFontColor, popupTransition, popupPanelView, popupPanelPadding, popupPanelMinimum, popupPanelMaximum, popupInputPadding, popupInputMinimum, popupInputFont, popupInputFontColor, popupInputLabelFont, popupInputLabelFontColor);
   }

   /**
    * PopupInputKnob fetches its style with parser.get(PopupInputKnob.styleKey), so this class
    * reports that key as its root.
    */
   @Override
   public final TextMetrics getRoot(){
      return PopupInputKnob.styleKey;
   }

}
