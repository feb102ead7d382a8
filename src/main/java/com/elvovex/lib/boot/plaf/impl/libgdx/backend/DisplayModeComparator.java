/*
 * Orders display modes for a LibgdxDisplay list: whichever item currently sits at index 0 of the
 * owner's list ranks before any other, and the rest sort by ascending width, then ascending
 * height.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import java.util.Comparator;

class DisplayModeComparator implements Comparator {
	
	final LibgdxDisplay owner;
	
	DisplayModeComparator(LibgdxDisplay owner) {
		this.owner = owner;
	}

	@Override
	public int compare(Object o1, Object o2) {
		// Elements must be DisplayModeItem; anything else throws ClassCastException.
		return compareModes((DisplayModeItem)o1, (DisplayModeItem)o2);
	}
	
	public int compareModes(DisplayModeItem dm1, DisplayModeItem dm2) {
		// we always show the "native" resolution first
		int c = -1;
		if (dm1 == owner.displayModes.get(0)) {
			// always first
		} else if (dm2 == owner.displayModes.get(0)) {
			// always second
			c = 1;
		} else if (dm1.mode.width < dm2.mode.width) {
			c = -1;
		} else if (dm1.mode.width > dm2.mode.width) {
			c = 1;
		} else if (dm1.mode.height < dm2.mode.height) {
			c = -1;
		} else if (dm1.mode.height > dm2.mode.height) {
			c = 1;
		} else {
			c = 0;
		}
		return c;
	}

	
}
