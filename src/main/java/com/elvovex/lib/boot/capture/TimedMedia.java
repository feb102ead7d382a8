package com.elvovex.lib.boot.capture;

import com.elvovex.lib.boot.graphics.Graphics2;

/**
 * A frame that carries both a duration and painting, so it can be handed to
 * DisplayListener.onFrame.
 */
public interface TimedMedia extends Timing, Graphics2 {

}
