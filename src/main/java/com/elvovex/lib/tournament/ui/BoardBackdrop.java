package com.elvovex.lib.tournament.ui;

/**
 * A board-like backdrop for the game entries.
 */
class BoardBackdrop extends com.elvovex.lib.view.layout.PaddedLayout2 {
  
  final com.elvovex.lib.tournament.ui.PairingsView view;
  
  /** Constructor. */
  BoardBackdrop(com.elvovex.lib.tournament.ui.PairingsView view, com.elvovex.lib.ui.widget.Window window, int anchorLeft, int anchorTop, int anchorRight, int anchorBottom) {
    // The anchors are passed straight to the padded layout; PairingsView uses 4, 0, 0, 3.
    super(window, anchorLeft, anchorTop, anchorRight, anchorBottom);
    this.view = view;
  }

  /**
   * The backdrop and the right-hand line are drawn first so that the children painted by super
   * appear on top.
   */
  @Override
  public void paint(com.elvovex.lib.boot.capture.TimedMedia g2) {
    // draw backdrop
    com.elvovex.lib.font.shape.ShapeDrawer.drawRoundedRect(g2, 0.0f, 1.0f, getWidth(), getHeight() - 4, 3.0f, 0x18000000);

    // draw vertical line
    g2.drawLine(getWidth() - 1, 2.0f, getWidth() - 1, getHeight() - 6, 0x30000000);
    
    super.paint(g2);
  }

}
