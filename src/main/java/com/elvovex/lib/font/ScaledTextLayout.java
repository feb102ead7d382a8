/*
 * Scales a delegate layout by a fixed float factor. Measurements come from the delegate in its own
 * units, then are multiplied by scale and floored. Incoming coordinates and wrap sizes are divided
 * by scale before being handed on. Retain and release reach the delegate through
 * DelegatingTextLayout.
 */
package com.elvovex.lib.font;

import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.math.MathUtil;

/**
 * A text layout scaling support for another text layout.
 */
public class ScaledTextLayout extends DelegatingTextLayout {

	/** the scale factor */
	private float scale;
	
	public ScaledTextLayout(TextLayout delegate, float scale) {
		super(delegate);
		
		// store scale
		this.scale = scale;
	}	

	@Override
	public int getCharWidth(int chr) {
		return MathUtil.floor(scale * delegate.getCharWidth(chr));
	}
	
	@Override
	public int getTextWidth(CharSequence text) {
		return MathUtil.floor(scale * delegate.getTextWidth(text));
	}
	
	@Override
	public int getRangeWidth(CharSequence seq, int start, int end) {
		return MathUtil.floor(scale * delegate.getRangeWidth(seq, start, end));
	}
	
	@Override
	public int getPrefixWidth(CharSequence text, int len) {
		// The character count is divided by scale, floored and raised by one before the delegate
		// sees it. For len 5 and scale 2 the delegate measures a prefix of 3, and that width is
		// then doubled and floored.
		return MathUtil.floor(scale * delegate.getPrefixWidth(text, MathUtil.floor(len / scale) + 1));
	}
	
	@Override
	public int getWidth() {
		return MathUtil.floor(scale * delegate.getWidth());
	}
	
	@Override
	public int getTextHeight(CharSequence text) {
		return MathUtil.floor(scale * delegate.getTextHeight(text));
	}
	
	@Override
	public int getPrefixHeight(CharSequence text, int index) {
		return MathUtil.floor(scale * delegate.getPrefixHeight(text, MathUtil.floor(index / scale) + 1));
	}
	
	@Override
	public boolean isWrapChar(char c) {
		return delegate.isWrapChar(c);
	}
	
	@Override
	public int hitTest(int x, int y, CharSequence text, Alignment alignX, Alignment alignY, int wrapWidth, int wrapHeight) {
		// The point is divided by scale and rounded half up, while the wrap sizes are floored.
		// With scale 2, x 5 becomes 3 and wrapWidth 101 becomes 50.
		return delegate.hitTest(MathUtil.roundHalfUp(x / scale), MathUtil.roundHalfUp(y / scale), text, alignX, alignY, MathUtil.floor(wrapWidth / scale), MathUtil.floor(wrapHeight / scale));
	}	

	@Override
	public void measureBounds(TextBounds bounds, int width, CharSequence sequence, Alignment alignX, Alignment alignY, int wrapWidth, int wrapHeight) {
		// The delegate reports offsets in its own units, and they are multiplied by scale
		// afterwards. The int fields are truncated by the compound assignment, so an offset of 3
		// with scale 1.5 becomes 4.
		delegate.measureBounds(bounds, width, sequence, alignX, alignY, MathUtil.floor(wrapWidth / scale), MathUtil.floor(wrapHeight / scale));
		// adjust the bounds to the scale
		bounds.offsetX *= scale;
		bounds.offsetY *= scale;
	}
	
	@Override
	public void drawText(Graphics2 g2, CharSequence text, int argb, Alignment alignX, Alignment alignY, int x, int y, int wrapWidth, int wrapHeight) {
		g2.setGray(scale);
		// draw the delegate in unscaled coordinates
		delegate.drawText(g2, text, argb, alignX, alignY, MathUtil.floor(x / scale), MathUtil.floor(y / scale), MathUtil.floor(wrapWidth / scale), MathUtil.floor(wrapHeight / scale));
		g2.endScale();
	}

}
