/*
 * Draws a fixed-size "you" tag inside a MessageItem's demand row, between the spacer and the funds
 * column. It paints a faint background band with a centre line, then the translated label on a
 * rotated canvas.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.ui.layout.BaseLayout;
import com.elvovex.lib.text.Messages;

class YouLabel extends BaseLayout {
   
   final MessageItem owner;
   private String label = Messages.translate("you[i18n]: you");
   
   YouLabel(MessageItem owner) {
      super();
      this.owner = owner;
   }

   @Override
   public int getPreferredWidth() {
      // Width and height are fixed at 49 by 33. The column-width and row-height queries return
      // these same values whatever size they are asked for.
      return 49;
   }

   @Override
   public int getColumnWidth(int height) {
      return getPreferredWidth();
   }
   
   @Override
   public int getPreferredHeight() {
      return 33;
   }
   
   @Override
   public int getRowHeight(int width) {
      return getPreferredHeight();
   }

   @Override
   public void draw(TimedMedia g) {
      int width = getWidth();
      int height = getHeight();

      // draw background
      g.fillRectTint(0, -5, width, height + 10, 0x10FFFFFF);
      g.drawLine(width / 2, -5, width / 2, height + 5, 0x20FFFFFF);
      
      // draw the label
      g.rotate(4.712389F);
      // After the rotation the label is drawn in a box of height by width, offset by minus height,
      // so the text runs along the tag's height.
      SoundBank.getTrackSlot2().draw(g, label, 0xC0FFFFFF, Alignment.CENTRED, Alignment.POPULAR, - height, 27, height, width);
      
      g.endRotate();
   }

}
