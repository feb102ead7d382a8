/*
 * Pads the desktop game icon and paints a translucent dark rectangle, offset down and to the left,
 * beneath it as a shadow; PairingsView wraps a 40 by 40 image in it.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.gui.component.Element;

class AvatarFrame extends com.elvovex.lib.view.layout.PaddedLayout2 {
  
  final com.elvovex.lib.tournament.ui.PairingsView view;
  
  /** Constructor. */
  AvatarFrame(com.elvovex.lib.tournament.ui.PairingsView view, com.elvovex.lib.ui.widget.Window window, Element content, int anchorLeft, int anchorTop, int anchorRight, int anchorBottom) {
    super(window, content, anchorLeft, anchorTop, anchorRight, anchorBottom);
    this.view = view;
  }
  
  @Override
  public void paint(com.elvovex.lib.boot.capture.TimedMedia g2) {
    // shadow
    g2.fillRect(-1.0f, 3.0f, 42.0f, 42.0f, 0x30000000);

    // Called after the shadow is filled so the framed content paints over it.
    super.paint(g2);
  }
  
}
