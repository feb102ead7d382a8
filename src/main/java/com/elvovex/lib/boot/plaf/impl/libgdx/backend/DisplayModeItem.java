package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import com.badlogic.gdx.Graphics;
import com.elvovex.lib.boot.capture.DisplayMode;

/**
 * A display mode for a LibGDX.
 */
class DisplayModeItem implements DisplayMode {

	final LibgdxDisplay owner;
	
	Graphics.DisplayMode mode;
	
	DisplayModeItem(LibgdxDisplay owner, Graphics.DisplayMode mode) {
		this.owner = owner;
		this.mode = mode;
	}

	/**
	 * Get the name of the display mode.
	 * @return the name of the display mode(not <code>null</code>)
	 */
	@Override
	public String getName() {
		return mode.width + "x" + mode.height;
	}
	
	/**
	 * The width of the display mode in pixels.
	 * @return the width of the display mode
	 */
	@Override
	public int getWidth() {
		return mode.width;
	}
	
	/**
	 * The height of the display mode in pixels.
	 * @return the height of the display mode
	 */
	@Override
	public int getHeight() {
		return mode.height;
	}

	/**
	 * Determine the has code of the given mode.
	 */
	@Override
	public int hashCode() {
		// Shift binds tighter than XOR, so this is width XOR (height shifted left 16), e.g.
		// 800x600 gives 800 ^ 39321600.
		return getWidth() ^ getHeight() << 16; // XOR
	}

	/**
	 * Determine if this object equals the given other object.
	 * @return true if the other object is the same or an equal mode, false otherwise
	 */
	@Override
	public boolean equals(Object object) {
		boolean result = false;
		if (object == null || !(object instanceof DisplayMode))
			result = false;
		else {
			DisplayMode mode = (DisplayMode)object; 
			result = this.getWidth() == mode.getWidth() && this.getHeight() == mode.getHeight();
		}
		return result;
	}

	/**
	 * Get a string representation of this mode.
	 * @return the string representation
	 */
	@Override
	public String toString() {
		// indexOf goes through equals, so any mode sized like the native one is labelled default.
		return this.getName() + (owner.displayModes.indexOf(this)==0 ? " (Default)" : "");
	}
	
}
