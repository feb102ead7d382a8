package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.ui.widget.Check;
import com.elvovex.lib.ui.media.layout.align.Alignment;

/**
 * A Check that also reports an Alignment, like Spool, Port and Card.
 */
public interface Slot extends Check {

  /**
   * Alignment comes from the layout align package.
   */
  public Alignment getAlignment();

}
