/*
 * Pads one award element and paints a faint backdrop beneath it before the padded content.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.PaddedLayout2;

class AwardCell extends PaddedLayout2 {

  AwardCell(AwardTributesView view, Element content, int left, int top, int right, int bottom) {
    super(content, left, top, right, bottom);
    this.view = view;
  }

  @Override
  public void paint(TimedMedia media) {
    // Filled before super.paint so the content draws over this inset backdrop.
    media.fillRect(2.0f, 2.0f, getWidth() - 3, getHeight() - 3, 0x20000000);
    super.paint(media);
  }

  final AwardTributesView view;
}
