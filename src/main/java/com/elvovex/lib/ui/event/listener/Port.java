package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.ui.widget.Check;
import com.elvovex.lib.ui.media.layout.align.Alignment;

/**
 * A Check that also reports an Alignment, like Spool, Slot and Card.
 */
public interface Port extends Check {

  /**
   * Alignment comes from the layout align package.
   */
  public Alignment getAlignment();
  
}
