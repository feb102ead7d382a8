package com.elvovex.lib.boot.capture;

import com.elvovex.lib.boot.graphics.Graphics2;

/**
 * A frame that carries both a duration and painting, so it can be handed to
 * DisplayListener.onFrame.
 */
public interface TimedMedia extends Timing, Graphics2 {

	/**
	 * Tints what is drawn next with the colour (blended onto the colour stack, as setArgb does);
	 * resetIndex() takes the tint off again.
	 */
	default void setIndex(int argb) {
		setArgb(argb);
	}

	default void resetIndex() {
		popColor();
	}

}
