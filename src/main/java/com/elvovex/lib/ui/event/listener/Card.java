package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.ui.widget.Check;
import com.elvovex.lib.ui.media.align.Orientation;

/**
 * A Check that also reports an Orientation, like Spool, Port and Slot.
 */
public interface Card extends Check {

  public Orientation getOrientation();
  
}
