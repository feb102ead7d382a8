/*
 * Text view for the popup input. PopupInputKnobStyle.getRoot reports the same styleKey this class
 * looks up, and the parser constructor casts the result to that class.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.ui.event.listener.TextEditorView;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;

public class PopupInputKnob extends TextView implements TextEditorView {

   public static final TextMetrics styleKey = new TextMetrics();

   public PopupInputKnob(ViewSpecParser parser){
      this((PopupInputKnobStyle)parser.get(styleKey));
   }

   public PopupInputKnob(PopupInputKnobStyle style) {
      super(style);
   }

}
