/*
 * Multiplies a width or a height by one fixed factor and passes the product to
 * MathUtil.roundHalfUp. The other dimension and the density are ignored.
 */
package com.elvovex.lib.boot.display;

import com.elvovex.lib.math.MathUtil;

/**
 * Scales by a constant factor. 
 *
 */
public final class ScaleByFactor implements Scaler {
	
	private float factor;
	
	public ScaleByFactor(float factor) {
		this.factor = factor;
	}

	@Override
	public int scaleWidth(int srcWidth, int srcHeight, float density) {
		return scaleWidth(srcWidth);
	}

	/**
	 * For example, a factor of 1.5 with width 5 hands 7.5 to roundHalfUp.
	 */
	public int scaleWidth(int width) {
		return MathUtil.roundHalfUp(factor * width);
	}

	@Override
	public int scaleHeight(int srcWidth, int srcHeight, float density) {
		return scaleHeight(srcHeight);
	}	

	public int scaleHeight(int height) {
		return MathUtil.roundHalfUp(factor * height);
	}
	
}
