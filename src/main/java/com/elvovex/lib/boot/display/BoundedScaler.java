package com.elvovex.lib.boot.display;

import com.elvovex.lib.math.MathUtil;

/**
 * Scaling policy with a minimum context size and a maximum display density. Densities above
 * the maximum are scaled down, then the result is enlarged to keep the minimum width and height
 * in the aspect ratio of the source.
 *
 */
public final class BoundedScaler implements Scaler {
	
	private int minWidth;
	private int minHeight;
	private float maxDensity;
	
	public BoundedScaler(int minWidth, int minHeight, float maxDensity) {
		this.minWidth = minWidth;
		this.minHeight = minHeight;
		this.maxDensity = maxDensity;
	}

	@Override
	public int scaleWidth(int srcWidth, int srcHeight, float density) {
		// Any non-positive input returns the source width unscaled.
		if (srcWidth>0 && srcHeight>0 && density>0) {
			int scaledWidth = srcWidth;
			int scaledHeight = srcHeight;
			
			// check maximum density
			if (density>maxDensity) {
				// Shrinks by maxDensity / density, e.g. 2000 at density 4 with maximum 2 gives
				// 1000.
				scaledWidth = MathUtil.roundHalfUp(srcWidth * maxDensity / density);
				scaledHeight = MathUtil.roundHalfUp(srcHeight * maxDensity / density);
			}
	
			// check minimum context size width
			if (scaledWidth<minWidth) {
				scaledWidth = minWidth;
				// Height follows the source aspect ratio using integer division, so it truncates
				// rather than rounds.
				scaledHeight = scaledWidth * srcHeight / srcWidth;
			}
	
			// check minimum context size height
			if (scaledHeight<minHeight) {
				// Recomputed from minHeight last, so the height bound wins over the width bound
				// when both apply.
				scaledWidth = minHeight * srcWidth / srcHeight;
			}
			
			return scaledWidth;
		} else {
			return srcWidth;
		}
	}

	@Override
	public int scaleHeight(int srcWidth, int srcHeight, float density) {
		if (srcWidth>0 && srcHeight>0 && density>0) {
			int scaledWidth = srcWidth;
			int scaledHeight = srcHeight;
			
			// check maximum density
			if (density>maxDensity) {
				scaledWidth = MathUtil.roundHalfUp(srcWidth * maxDensity / density);
				scaledHeight = MathUtil.roundHalfUp(srcHeight * maxDensity / density);
			}
	
			// check minimum context size width
			if (scaledWidth<minWidth) {
				// Mirrors scaleWidth step for step so both methods agree on the same result for
				// the same input.
				scaledHeight = minWidth * srcHeight / srcWidth;
			}
	
			// check minimum context size height
			if (scaledHeight<minHeight) {
				// Height bound is applied last and overrides the width-based height.
				scaledHeight = minHeight;
				scaledWidth = scaledHeight * srcWidth / srcHeight;
			}
			
			return scaledHeight;
		} else {
			return srcHeight;
		}
	}
	
	@Override
	public String toString() {
		return "contextMin=" + minWidth + "x" + minHeight + " densityMax=" + maxDensity;
	}
	
}
