package com.elvovex.lib.display.transform;

import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.ui.media.Picture;

/**
 * Resizes the drawable to fill a min width and/or height. Respects aspect ratio.
 */
public class FillDrawable extends DelegatingDrawable {

	private int minWidth;
	private int minHeight;
	private boolean keepAspect;

	public FillDrawable(Picture drawable, int minWidth, int minHeight) {
		// defaults
		setDrawable(drawable);

		// min constraints
		this.minWidth = minWidth;
		this.minHeight = minHeight;
		this.keepAspect = true;
	}

	@Override
	public Picture getDrawable() {
		return super.getDrawable();
	}

	@Override
	public void setDrawable(Picture drawable) {
		super.setDrawable(drawable);
	}

	@Override
	public int getWidth2() {
		int result;

		Picture drawable = getDrawable();
		if (drawable != null) {
			int w = drawable.getWidth2();
			int h = drawable.getHeight2();

			// calculate real size
			if (keepAspect && w != 0 && h != 0) {
				// Cross-multiplied ratio test; for example w=200, h=100, minWidth=50, minHeight=50
				// gives 10000 <= 5000 false, so the width becomes 200*50/100=100.
				if (minHeight * w <= minWidth * h) {
					// so we have to grow the width to be within limits for height
					result = minWidth;
				} else {
					// grow height and adjust width accordingly
					result = w*minHeight/h;
				}
			} else {
				result = minWidth;
			}

			// The result is never smaller than the inner drawable's own width, so the drawable
			// grows but never shrinks. The <= also takes the limit when the two values are equal.
			int limit = drawable.getWidth2();
			if (result <= limit) {
				// we thought be smaller but this is actually bigger
				result = limit;
			}
		} else {
			// With no inner drawable the minimum size is still reported, unlike the other
			// wrappers, which report 0.
			result = minWidth;
		}
		return result;
	}

	@Override
	public int getWidthAt(int height) {
		int result;

		Picture drawable = getDrawable();
		if (drawable != null) {
			int w = drawable.getWidth2();
			int h = drawable.getHeight2();

			// calculate real size
			if (keepAspect && w != 0 && h != 0) {
				if (minHeight * w <= minWidth * h) {
					// so we have to grow the width to be within limits for height
					result = minWidth;
				} else {
					// grow height and adjust width accordingly
					result = w*minHeight/h;
				}
			} else {
				result = minWidth;
			}

			int limit = drawable.getWidthAt(height);
			if (result <= limit) {
				// we thought be smaller but this is actually bigger
				result = limit;
			}
		} else {
			result = minWidth;
		}
		return result;
	}

	@Override
	public int getHeight2() {
		int result;

		Picture drawable = getDrawable();
		if (drawable != null) {
			int w = drawable.getWidth2();
			int h = drawable.getHeight2();

			// calculate real size
			if (keepAspect && w != 0 && h != 0) {
				// Same test as in getWidth2 with the axes swapped.
				if (minWidth * h <= minHeight * w) {
					// so we have to grow the height to be within limits for width
					result = minHeight;
				} else {
					// grow width and adjust height accordingly
					result = h*minWidth/w;
				}
			} else {
				result = minHeight;
			}

			int limit = drawable.getHeight2();
			if (result <= limit) {
				// we thought be smaller but this is actually bigger
				result = limit;
			}
		} else {
			result = minHeight;
		}
		return result;
	}

	@Override
	public int getHeightAt(int width) {
		int result;

		Picture drawable = getDrawable();
		if (drawable != null) {
			int w = drawable.getWidth2();
			int h = drawable.getHeight2();

			// calculate real size
			if (keepAspect && w != 0 && h != 0) {
				if (minWidth * h <= minHeight * w) {
					// so we have to grow the height to be within limits for width
					result = minHeight;
				} else {
					// grow width and adjust height accordingly
					result = h*minWidth/w;
				}
			} else {
				result = minHeight;
			}

			int limit = drawable.getHeightAt(width);
			if (result <= limit) {
				// we thought be smaller but this is actually bigger
				result = limit;
			}
		} else {
			result = minHeight;
		}
		return result;
	}

	@Override
	public void drawScaledRotated(Graphics2 graphics, int x, int y, int width, int height, double angle) {
		Picture drawable = getDrawable();
		if (drawable != null) {
			drawable.drawScaledRotated(graphics, x, y, width, height, angle);
		}
	}

}
