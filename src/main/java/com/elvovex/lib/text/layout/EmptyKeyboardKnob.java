package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.text.editor.field.EditorLayout;
import com.elvovex.lib.ui.event.listener.Link;

/**
 * Key skin without size that draws nothing.
 */
public class EmptyKeyboardKnob implements Link {

   final KeyboardKnobs owner;

   public EmptyKeyboardKnob(KeyboardKnobs owner) {
      this.owner = owner;
   }

   @Override
   public void setContent(Surface content) {
      // Any content other than an EditorLayout fails here with a ClassCastException.
      setModel((EditorLayout) content);
   }

   public void setModel(EditorLayout layout) {
      // ignore...
   }

   @Override
   public final int getPreferredWidth() {
      return 0;
   }

   @Override
   public final int getColumnWidth(int i) {
      return 0;
   }

   @Override
   public final int getPreferredHeight() {
      return 0;
   }

   @Override
   public final int getRowHeight(int j) {
      return 0;
   }

   @Override
   public void paint(TimedMedia media) {
      // we do not draw anything at all
   }

   @Override
   public void tick(TimedMedia media) {
      // we do not react to anything either actually
   }

}
