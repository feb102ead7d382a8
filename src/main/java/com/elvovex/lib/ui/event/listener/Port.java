package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.ui.widget.Check;
import com.elvovex.lib.ui.media.align.Orientation;

/**
 * A Check that also reports an Orientation, like Spool, Slot and Card.
 */
public interface Port extends Check {

  public Orientation getOrientation();
  
}
