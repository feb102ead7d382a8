/*
 * Overlays child drawables in one shared rectangle. Each size query returns the largest answer
 * among the children, or 0 when there are none. Drawing gives every child the same position, size
 * and angle, in list order. DrawableList supplies storage and retain counting; this class makes
 * its mutators public.
 */
package com.elvovex.lib.display.transform;

import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.ui.media.Picture;

public class DrawableGroup extends DrawableList {

	public DrawableGroup() {
		// Eight only presizes the backing list and does not cap how many children can be added.
		super(8);
	}

	public DrawableGroup(int capacity) {
		super(capacity);
	}

	public DrawableGroup(Picture... drawables) {
		super(drawables.length);

		for (int i = 0; i < drawables.length; i++) {
			// Going through add keeps the retain counting, though a new group holds no retains
			// yet.
			add(drawables[i]);
		}
	}

	/**
	 * These overrides only call super, making the protected list operations public.
	 */
	@Override
	public void setAt(Picture drawable, int index) {
		super.setAt(drawable, index);
	}

	@Override
	public void add(Picture drawable) {
		super.add(drawable);
	}

	@Override
	public void insertAt(Picture drawable, int index) {
		super.insertAt(drawable, index);
	}

	@Override
	public void remove(Picture drawable) {
		super.remove(drawable);
	}

	@Override
	public void removeAt(int index) {
		super.removeAt(index);
	}

	@Override
	public void clear() {
		super.clear();
	}

	@Override
	public int getWidth2() {
		int width = 0;
		// Example: children 30 and 50 wide give 50, and a negative child width never beats the
		// starting 0.
		for (int i = 0; i < size(); i++) {
			int childWidth = get(i).getWidth2();
			if (childWidth > width) {
				width = childWidth;
			}
		}
		return width;
	}

	@Override
	public int getWidthAt(int height) {
		int width = 0;
		for (int i = 0; i < size(); i++) {
			int childWidth = get(i).getWidthAt(height);
			if (childWidth > width) {
				width = childWidth;
			}
		}
		return width;
	}

	@Override
	public int getHeight2() {
		int height = 0;
		for (int i = 0; i < size(); i++) {
			int childHeight = get(i).getHeight2();
			if (childHeight > height) {
				height = childHeight;
			}
		}
		return height;
	}

	@Override
	public int getHeightAt(int width) {
		int height = 0;
		for (int i = 0; i < size(); i++) {
			int childHeight = get(i).getHeightAt(width);
			if (childHeight > height) {
				height = childHeight;
			}
		}
		return height;
	}

	@Override
	public void drawScaledRotated(Graphics2 graphics, int x, int y, int width, int height, double angle) {
		// A later child is drawn after an earlier one into the same rectangle.
		for (int i = 0; i < size(); i++) {
			get(i).drawScaledRotated(graphics, x, y, width, height, angle);
		}
	}

}
