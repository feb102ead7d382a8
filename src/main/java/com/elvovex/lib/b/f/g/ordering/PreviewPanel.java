package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.boot.graphics.Scalable;

   /**
    * Wraps the icon sheet in a drawable that shows only one frame of it.
    */
   public class PreviewPanel {
      
      private Picture panel;

      public PreviewPanel() {
         throw new RuntimeException("Default icons not available.");
      }

      /**
       * With a divisor of 1 the frame spans the whole sheet width; offset 0 selects the first
       * frame.
       */
      public PreviewPanel(Scalable icons) {
         int frameWidth = icons.getWidth() / 1;
         int frameHeight = icons.getHeight();

         // prepare frame by frame display of icons
         panel = new ImageDrawable(icons, frameWidth * 0, 0, frameWidth, frameHeight);
      }

      public Picture getPanel() {
         return panel;
      }

      /** The badge shown beside highlighted parts: the first frame, as getPanel. */
      public Picture getBadge() {
         return getPanel();
      }
   
   }
