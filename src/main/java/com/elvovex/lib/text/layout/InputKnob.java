package com.elvovex.lib.text.layout;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.text.editor.field.LineEditor;
import com.elvovex.lib.ui.event.listener.Feed;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;

/**
 * Text view skin that takes its settings from the style registered under its own style key.
 */
public class InputKnob extends TextView implements Feed {

   public static final TextMetrics styleKey = new TextMetrics();

   @Override
   public void setContent(Surface content) {
      // Any content other than a LineEditor fails here with a ClassCastException.
      super.setContent((LineEditor) content);
   }

   public InputKnob(ViewSpecParser parser){
      // The parser must have registered an InputKnobStyle under styleKey, or this cast fails.
      this((InputKnobStyle)parser.get(styleKey));
   }

   public InputKnob(InputKnobStyle style) {
      super(style);
   }

   /** Same as reset: prepares the knob for an input without padding and backgrounds. */
   public void init() {
      reset();
   }

   /** Same as init. */
   public void activate() {
      init();
   }

}
