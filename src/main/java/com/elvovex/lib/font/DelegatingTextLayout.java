package com.elvovex.lib.font;

/**
 * A text layout that delegates to another text layout.
 */
public abstract class DelegatingTextLayout extends AbstractTextLayout {

	protected TextLayout delegate;
	
	public DelegatingTextLayout(TextLayout delegate) {
		this.delegate = delegate;
	}

	/**
	 * The wrapper keeps no count of its own, so its lifetime follows the delegate's exactly.
	 */
	@Override
	public final void retain() {
		delegate.retain();
	}

	@Override
	public final void release() {
		delegate.release();
	}
	
}
