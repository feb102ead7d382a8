/*
 * Wraps an IconBox so every width and height query returns at least a fixed minimum, while a
 * larger child still grows the box. The square constructors use one size for both axes.
 */
package com.elvovex.lib.ui;

import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.IconBox;

/**
 * An IconBox that is never smaller than a given size; without a child it is a plain spacer.
 */
public class ImageBox extends IconBox {

	private int minWidth;
	private int minHeight;

	public ImageBox(int size) {
		this(size, size, null);
	}

	public ImageBox(int size, Element child) {
		this(size, size, child);
	}

	protected ImageBox(int minWidth, int minHeight, Element child) {
		super(child);
		this.minWidth = minWidth;
		this.minHeight = minHeight;
	}

	@Override
	public int getPreferredWidth() {
		// For example, with minWidth 40 a child preferring 25 gives 40, and a child preferring 60
		// gives 60.
		return Math.max(minWidth, super.getPreferredWidth());
	}

	@Override
	public int getColumnWidth(int height) {
		return Math.max(minWidth, super.getColumnWidth(height));
	}

	@Override
	public int getPreferredHeight() {
		return Math.max(minHeight, super.getPreferredHeight());
	}

	@Override
	public int getRowHeight(int width) {
		return Math.max(minHeight, super.getRowHeight(width));
	}

}
