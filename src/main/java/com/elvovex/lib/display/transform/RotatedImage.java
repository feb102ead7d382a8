/*
 * Turns a wrapped drawable by a quarter-turn Rotation. For DEG_090 and DEG_270 the size queries
 * swap width and height. Drawing moves the origin to the target corner and rotates. It then shifts
 * so the turned content covers the target rectangle, draws the inner drawable at 0,0, and undoes
 * the transforms in reverse order. Each size query and the draw branch on the same four constants.
 * Any constant not listed throws a RuntimeException, and a null rotation makes the switch throw a
 * NullPointerException.
 */
package com.elvovex.lib.display.transform;

import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.media.align.Rotation;

/**
 * Rotates the image by 90, 180, 270 degrees on drawing. Draw areas = base image.
 *
 */
public class RotatedImage extends DelegatingDrawable {

	private Rotation rotation;

	public RotatedImage(Picture drawable, Rotation rotation) {
		// defaults
		setDrawable(drawable);
		setRotation(rotation);
	}

	@Override
	public Picture getDrawable() {
		return super.getDrawable();
	}

	@Override
	public void setDrawable(Picture drawable) {
		super.setDrawable(drawable);
	}

	public void setRotation(Rotation rotation) {
		this.rotation = rotation;
	}

	@Override
	public int getWidth2() {
		int result;
		Picture drawable = getDrawable();
		if (drawable != null) {
			// Example: an inner drawable 40 wide and 10 high reports width 10 at DEG_090.
			switch (rotation) {
				case DEG_000:
				case DEG_180: result = drawable.getWidth2(); break;
				case DEG_090:
				case DEG_270: result = drawable.getHeight2(); break;
				default: throw new RuntimeException("Rotation not implemented: " + rotation);
			}
		} else {
			result = 0;
		}
		return result;
	}

	@Override
	public int getWidthAt(int height) {
		int result;
		Picture drawable = getDrawable();
		if (drawable != null) {
			switch (rotation) {
				case DEG_000:
				case DEG_180: result = drawable.getWidthAt(height); break;
				case DEG_090:
				// At a quarter turn the outer height is the inner width, so the inner height for
				// that width is the outer width.
				case DEG_270: result = drawable.getHeightAt(height); break;
				default: throw new RuntimeException("Rotation not implemented: " + rotation);
			}
		} else {
			result = 0;
		}
		return result;
	}

	@Override
	public int getHeight2() {
		int result;
		Picture drawable = getDrawable();
		if (drawable != null) {
			switch (rotation) {
				case DEG_000:
				case DEG_180: result = drawable.getHeight2(); break;
				case DEG_090:
				case DEG_270: result = drawable.getWidth2(); break;
				default: throw new RuntimeException("Rotation not implemented: " + rotation);
			}
		} else {
			result = 0;
		}
		return result;
	}

	@Override
	public int getHeightAt(int width) {
		int result;
		Picture drawable = getDrawable();
		if (drawable != null) {
			switch (rotation) {
				case DEG_000:
				case DEG_180: result = drawable.getHeightAt(width); break;
				case DEG_090:
				// Same swap: the outer width is passed as the inner height, and the inner width
				// that results is the outer height.
				case DEG_270: result = drawable.getWidthAt(width); break;
				default: throw new RuntimeException("Rotation not implemented: " + rotation);
			}
		} else {
			result = 0;
		}
		return result;
	}

	@Override
	public void drawScaledRotated(Graphics2 graphics, int x, int y, int width, int height, double angle) {
		Picture drawable = getDrawable();
		if (drawable != null) {
			// set to 0,0
			graphics.translate(x, y);
			// rotate all based on orientation
			graphics.rotate(rotation.getRadians());
			// size to draw with in the rotated space
			int width2;
			int height2;

			// pre-shift based on orientation
			switch(rotation) {
				case DEG_000:
					// A zero shift still makes each case issue exactly one translate, matching the
					// two endTranslate calls below.
					graphics.translate(0.0f, 0.0f);
					width2 = width;
					height2 = height;
					break;
				case DEG_090:
					graphics.translate(0.0f, -width);
					// In the turned space the sides swap: a target 40 wide and 10 high gives the
					// inner drawable 10 by 40.
					width2 = height;
					height2 = width;
					break;
				case DEG_180:
					graphics.translate(-width, -height);
					width2 = width;
					height2 = height;
					break;
				case DEG_270:
					graphics.translate(-height, 0.0f);
					width2 = height;
					height2 = width;
					break;
				default: throw new RuntimeException("Rotation not implemented: " + rotation);
			}
			// The angle is passed through unchanged.
			drawable.drawScaledRotated(graphics, 0, 0, width2, height2, angle);

			// undo all
			graphics.endTranslate();
			graphics.endRotate();
			graphics.endTranslate();
		}
	}

}
