package com.elvovex.lib.boot.animation;

import com.elvovex.lib.boot.handle.Channel;

/**
 * An instance of the Frame interface represents one frame of an animation.
 */
public interface Frame extends Channel {

	// empty interface

}
