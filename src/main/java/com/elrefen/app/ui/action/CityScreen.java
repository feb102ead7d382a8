/*
 * A button that gets its look from a menu-item layout built from one texture strip cut into three
 * equal frames. Clicks are routed to an ActionHandler.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.display.transform.EmptyDrawable;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.layout.MenuItemLayout;
import com.elvovex.lib.text.layout.TextRenderer;

public class CityScreen extends Button2 {

   public CityScreen() {
      super(new TextRenderer(createLayout()));
   }

   /** The click runs the handler. */
   public void setHandler(ActionHandler handler) {
      setListener(new HandlerClick(handler));
   }

   private static MenuItemLayout createLayout() {
      Scalable texture = SoundBank.getCueSlot15();
      // The strip holds three frames side by side, and integer division drops any leftover
      // columns; for example, a width of 301 gives 100-pixel frames at x 0, 100 and 200.
      int frameWidth = texture.getWidth() / 3;
      int frameHeight = texture.getHeight();

      // After the shared style and tracks, the arguments repeat a group of color value, padding
      // and drawable. Frame 0 is used for two groups and frame 1 for the next two. Frame 2 is used
      // for two groups with padding (0, 1), and the last group has no image.
      return new MenuItemLayout(
         Insets.empty(),
         Dimension.zero(),
         Indent.zero(),
         ((ViewSpecParser)AppContextHolder.getContext()).getDefaultStyle(),
         SoundBank.getTrackSlot3(),
         SoundBank.getTrackSlot3(),
         TextPlacement.TEXT_L_VIEW_L,
         -16777216,
         Padding.of(0, 0),
         (new ImageDrawable(texture, frameWidth * 0, 0, frameWidth, frameHeight)),
         -16777216,
         Padding.of(0, 0),
         (new ImageDrawable(texture, frameWidth * 0, 0, frameWidth, frameHeight)),
         -16777216,
         Padding.of(0, 0),
         (new ImageDrawable(texture, frameWidth * 1, 0, frameWidth, frameHeight)),
         -16777216,
         Padding.of(0, 0),
         (new ImageDrawable(texture, frameWidth * 1, 0, frameWidth, frameHeight)),
         -16777216,
         Padding.of(0, 1),
         (new ImageDrawable(texture, frameWidth * 2, 0, frameWidth, frameHeight)),
         -16777216,
         Padding.of(0, 1),
         (new ImageDrawable(texture, frameWidth * 2, 0, frameWidth, frameHeight)),
         -16777216,
         Padding.of(0, 0),
         EmptyDrawable.INSTANCE
      );
   }
}
