/*
 * Padded layout around the pack's map image that paints a filled rectangle before its content.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.ui.widget.Window;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.boot.capture.TimedMedia;

class MapImageView extends PaddedLayout2 {
  final PackInfoView owner;
  
  MapImageView(PackInfoView owner, Window window, Element element, int left, int right, int top, int bottom) {
    super(window, element, left, right, top, bottom);
    this.owner = owner;
  }
  
  @Override
  public void draw(TimedMedia media2) {
    // The fill is drawn first, so the 42 by 42 rectangle at offset (1, -1) lies under whatever
    // super.draw paints.
    media2.fillRect((1f), -1, 42, 42, 0x30000000);
    super.draw(media2);
  }
  
}
