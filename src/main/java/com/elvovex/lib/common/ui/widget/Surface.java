package com.elvovex.lib.common.ui.widget;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.Window;
import com.elvovex.lib.ui.pane.Panel;
import com.elvovex.lib.ui.select.BasePanel;
import com.elvovex.lib.core.gui.element.type.ButtonState;

/**
 * Common contract of elements and their parents. It covers drawing, per-frame updates, enabled
 * state, frame placement, child lookup and hit testing by coordinate.
 */
public interface Surface {
   void paint(TimedMedia media);

   void addFrameAt(BasePanel panel, int x, int y);

   Panel getPanel();

   Window getRootWindow();

   int getWidth();

   int getHeight();

   void setContext(AppContext context);

   void draw(Timing timing);

   ButtonState getEnabledState();

   void setEnabledState(ButtonState enabledState);

   void updateEnabledState(ButtonState enabledState);

   void addFrame(BasePanel panel);

   int getChildCount();

   Element getChildAt(int index);

   Element findChildAt(int x, int y);

   /**
    * Painters put their dialogs, menus and selections on the screen under these names; each opens
    * the panel as a frame of this surface, the same as addFrame.
    */
   /**
    * Sets the enabled state of this element and all its children, as updateEnabledState.
    */
   default void setState(ButtonState state) {
      updateEnabledState(state);
   }

   default void add(BasePanel panel) {
      addFrame(panel);
   }

   default void show(BasePanel panel) {
      addFrame(panel);
   }

   default void setContent(BasePanel panel) {
      addFrame(panel);
   }

   default void display(BasePanel panel) {
      addFrame(panel);
   }

   default void open(BasePanel panel) {
      addFrame(panel);
   }

   default void showPopup(BasePanel panel) {
      addFrame(panel);
   }
}
