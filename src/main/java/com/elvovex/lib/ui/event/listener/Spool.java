package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.ui.widget.Check;
import com.elvovex.lib.ui.media.layout.align.Alignment;

/**
 * A Check that also reports an Alignment, like Port, Slot and Card.
 */
public interface Spool extends Check {

  /**
   * Alignment comes from the layout align package, not media.align as in Hub.
   */
  public Alignment getAlignment();

}
