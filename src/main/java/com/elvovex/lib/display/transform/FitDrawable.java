package com.elvovex.lib.display.transform;

import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.ui.media.Picture;

/**
 * Resizes the drawable to fit a max width and/or height. Respects aspect ratio.
 */
public class FitDrawable extends DelegatingDrawable {

	/**
	 * Integer.MAX_VALUE here means no height limit.
	 */
	private int maxWidth;
	private int maxHeight;
	private boolean keepAspect;

	public FitDrawable(Picture drawable, int maxWidth) {
		this(drawable, maxWidth, Integer.MAX_VALUE);
	}

	public FitDrawable(Picture drawable, int maxWidth, int maxHeight) {
		// defaults
		setDrawable(drawable);

		// max constraints
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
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

	/**
	 * The result is never larger than the inner drawable's own width, so the drawable shrinks but
	 * never grows.
	 */
	@Override
	public int getWidth2() {
		int result;

		Picture drawable = getDrawable();
		if (drawable != null) {
			int w = drawable.getWidth2();
			int h = drawable.getHeight2();

			// calculate real size
			if (keepAspect && w != 0 && h != 0) {
				// Cross-multiplied ratio test with no division; for example w=200, h=100,
				// maxWidth=50, maxHeight=50 gives 10000 >= 5000, so the width is maxWidth=50.
				// The products are computed in long so large limits such as Integer.MAX_VALUE fit.
				if ((long) maxHeight * w >= (long) maxWidth * h) {
					// so we have to shrink the width to be within limits for height
					result = maxWidth;
				} else {
					// shrink height and adjust width accordingly
					result = (int) ((long) w * maxHeight / h);
				}
			} else {
				// When the inner drawable has a zero side, the aspect ratio is unknown and the
				// limit is used as is.
				result = maxWidth;
			}

			int limit = drawable.getWidth2();
			if (result > limit) {
				// we thought be bigger but this is not correct
				result = limit;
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
			// A taller request is capped to maxHeight before asking the inner drawable.
			if (height > maxHeight) {
				height = maxHeight;
			}

			int w = drawable.getWidth2();
			int h = drawable.getHeight2();

			// calculate real size
			if (keepAspect && w != 0 && h != 0) {
				if ((long) maxHeight * w >= (long) maxWidth * h) {
					// so we have to shrink the width to be within limits for height
					result = maxWidth;
				} else {
					// shrink height and adjust width accordingly
					result = (int) ((long) w * maxHeight / h);
				}
			} else {
				result = maxWidth;
			}

			int limit = drawable.getWidthAt(height);
			if (result > limit) {
				// we thought be bigger but this is not correct
				result = limit;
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
			int w = drawable.getWidth2();
			int h = drawable.getHeight2();

			// calculate real size
			if (keepAspect && w != 0 && h != 0) {
				// Same test as in getWidth2 with the axes swapped; for example w=100, h=200,
				// maxWidth=50, maxHeight=50 gives a height of 50.
				if ((long) maxWidth * h >= (long) maxHeight * w) {
					// so we have to shrink the height to be within limits for width
					result = maxHeight;
				} else {
					// shrink width and adjust height accordingly
					result = (int) ((long) h * maxWidth / w);
				}
			} else {
				result = maxHeight;
			}

			int limit = drawable.getHeight2();
			if (result > limit) {
				// we thought be bigger but this is not correct
				result = limit;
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
			// A wider request is capped to maxWidth before asking the inner drawable.
			if (width > maxWidth) {
				width = maxWidth;
			}

			int w = drawable.getWidth2();
			int h = drawable.getHeight2();

			// calculate real size
			if (keepAspect && w != 0 && h != 0) {
				if ((long) maxWidth * h >= (long) maxHeight * w) {
					// so we have to shrink the height to be within limits for width
					result = maxHeight;
				} else {
					// shrink width and adjust height accordingly
					result = (int) ((long) h * maxWidth / w);
				}
			} else {
				result = maxHeight;
			}

			int limit = drawable.getHeightAt(width);
			if (result > limit) {
				// we thought be bigger but this is not correct
				result = limit;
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
			drawable.drawScaledRotated(graphics, x, y, width, height, angle);
		}
	}

}
