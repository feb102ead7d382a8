package com.elvovex.lib.ui;

import com.elvovex.lib.gui.component.Element;

/**
 * An ImageBox for a shape; the size is a lower bound on both axes, and a given width and height
 * raise it further.
 */
public class ShapeBox extends ImageBox {

	public ShapeBox(int size) {
		super(size);
	}

	public ShapeBox(int size, Element child) {
		super(size, child);
	}

	public ShapeBox(int width, int height, int size, Element child) {
		super(Math.max(width, size), Math.max(height, size), child);
	}

}
