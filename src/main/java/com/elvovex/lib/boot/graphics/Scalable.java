package com.elvovex.lib.boot.graphics;

import com.elvovex.lib.boot.app.config.core.Retainable;
import com.elvovex.lib.ui.media.Picture;

/**
 * A resizable picture managed by drawing toolkit.
 */
public interface Scalable extends Picture, Retainable, Sized {

	/**
	 * Smooth scaling is the default when no mode is given.
	 */
	public static final ScaleMode DEFAULT_MODE = ScaleMode.SMOOTH;
}
