/*
 * Attribute set with every style off, no tint, no fill and no icon. Subclasses may override single
 * getters, but hasFillColor is final and always derived from getFillColor, so a nonzero fill color
 * alone switches it on.
 */
package com.elvovex.lib.markup;

import com.elvovex.lib.ui.media.Picture;

public class NoCharAttributes implements CharAttributes {

	@Override
	public boolean isTinted() {
		return false;
	}

	@Override
	public int getTint() {
		return 0;
	}

	@Override
	public final boolean hasFillColor() {
		return getFillColor() != 0;
	}
	
	@Override
	public int getFillColor() {
		return 0;
	}

	@Override
	public boolean isLine() {
		return false;
	}

	@Override
	public boolean isKill() {
		return false;
	}

	@Override
	public boolean isWrap() {
		return false;
	}

	@Override
	public boolean isLink() {
		return false;
	}

	@Override
	public Picture getIcon() {
		return null;
	}

	
}
