package com.elvovex.lib.i18n.context;

import com.elvovex.lib.ui.media.Picture;

public final class Context2 extends Element implements Drawable {

	/** The picture for this block. */
	private Picture source;

	private Context2() {
	}

	/**
	 * Creates a block with no picture yet; call setSource before retain or release.
	 */
	public static Context2 create() {
		Context2 block = new Context2();

		block.source = null;

		return block;
	}
	
	public Picture getSource() {
		return source;
	}

	public Context2 setSource(Picture source) {
		this.source = source;
		
		return this;
	}
	
	@Override
	public void retain() {
		// Both retain and release dereference the picture directly, so a source must be set before
		// either is called.
		source.retain();
	}

	@Override
	public void release() {
		source.release();
	}


}
