/*
 * Mutable set of character style flags, created empty and filled through setters by StyledText.
 * Bold, erased, underlined and wrapped can only be switched on. Tint is cleared with clearTint,
 * and the fill and color values can be overwritten.
 */
package com.elvovex.lib.markup.text;

import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.markup.CharAttributes;

final class DefaultCharStyle implements CharAttributes {

	private boolean bold = false;
	private boolean tinted = false;
	private int tint = 0;
	private int fill = 0;
	private boolean erased = false;
	private boolean underlined = false;
	private boolean wrapped = false;
	private Picture color = null;

	/**
	 * Constructor for a new empty char style.
	 */
	public DefaultCharStyle() {
	}

	public boolean isBold() {
		return bold;
	}

	public void setBold() {
		this.bold = true;
	}

	@Override
	public boolean isTinted() {
		return tinted;
	}

	@Override
	public int getTint() {
		return tint;
	}

	public void setTint(int tint) {
		this.tinted = true;
		this.tint = tint;
	}

	/**
	 * Only the flag is reset, so getTint still returns the last tint set while isTinted reports
	 * false.
	 */
	public void clearTint() {
		this.tinted = false;
	}

	@Override
	public boolean hasFillColor() {
		// A fill of zero counts as no fill, so calling setFill(0) removes it.
		return fill != 0;
	}

	@Override
	public int getFillColor() {
		return fill;
	}

	public void setFill(int fill) {
		this.fill = fill;
	}

	@Override
	public boolean isLine() {
		return erased;
	}

	public void setErased() {
		this.erased = true;
	}
	
	@Override
	public boolean isKill() {
		return underlined;
	}

	public void setUnderlined() {
		this.underlined = true;
	}

	@Override
	public boolean isWrap() {
		return wrapped;
	}

	public void setWrapped() {
		this.wrapped = true;
	}

	/**
	 * A character counts as a link exactly when an icon picture has been set.
	 */
	@Override
	public boolean isLink() {
		return color != null;
	}

	@Override
	public Picture getIcon() {
		return color;
	}

	public void setColor(Picture color) {
		this.color = color;
	}
	
}
