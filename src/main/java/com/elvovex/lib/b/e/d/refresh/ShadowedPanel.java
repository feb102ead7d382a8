/*
 * Padded layout that paints a translucent dark rectangle behind its child before drawing it,
 * giving the post button a shadow.
 */
package com.elvovex.lib.b.e.d.refresh;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.PaddedLayout2;

class ShadowedPanel extends PaddedLayout2 {
  
  final WallPanel owner;

  ShadowedPanel(WallPanel owner, Element child, int horizontalPadding, int verticalPadding, int horizontalMargin, int verticalMargin) {
    super(child, horizontalPadding, verticalPadding, horizontalMargin, verticalMargin);
    this.owner = owner;
  }
  
  /**
   * The shadow starts at x 10 and y -4, is 20 narrower than the panel and as tall, and is painted
   * before super.draw so the panel lies over it.
   */
  @Override
  public void draw(TimedMedia media) {
    // draw shadow
    media.fillRectTint(10.0f, -4.0f, getWidth() - 20, getHeight(), 0x30000000);
   
    // draw the panel
    super.draw(media);
  }

}
