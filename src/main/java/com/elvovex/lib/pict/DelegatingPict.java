package com.elvovex.lib.pict;

import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.ui.media.AbstractPicture;

/**
 * Thin Picture wrapper; the retain and release counts go to the Film itself.
 */
final class DelegatingPict extends AbstractPicture {

	private Film delegate;
	
	DelegatingPict(Film delegate) {
		this.delegate = delegate;
	}

	@Override
	public int getWidth2() {
		return delegate.getWidth2();
	}

	@Override
	public int getWidthAt(int height) {
		return delegate.getWidthAt(height);
	}

	@Override
	public int getHeight2() {
		return delegate.getHeight2();
	}

	@Override
	public int getHeightAt(int width) {
		return delegate.getHeightAt(width);
	}

	@Override
	public void drawScaledRotated(Graphics2 g, int x, int y, int width, int height, double rotation) {
		// we simply delegate to pict sources drawing...
		delegate.drawScaledRotated(g, x, y, width, height, rotation);
	}
	
	@Override
	public void retain() {
		// we simply delegate to pict sources retaining (if any)...
		delegate.retain();
	}
	
	@Override
	public void release() {
		// we simply delegate to pict sources releasing (if any)...
		delegate.release();
	}

}
