/*
 * Drawable element that wraps a single Picture. retain and release are forwarded to that picture.
 * create leaves the source null, so setSource must supply a picture before retain or release is
 * called, or those calls throw a NullPointerException.
 */
package com.elvovex.lib.i18n.context;

import com.elvovex.lib.ui.media.Picture;

public final class PictureBlock extends Element implements Drawable {

	/** The picture for this block. */
	private Picture source;

	private PictureBlock() {
	}

	public static PictureBlock create() {
		PictureBlock block = new PictureBlock();

		block.source = null;

		return block;
	}
	
	public Picture getSource() {
		return source;
	}

	public PictureBlock setSource(Picture source) {
		this.source = source;
		
		return this;
	}
	
	@Override
	public void retain() {
		source.retain();
	}

	@Override
	public void release() {
		source.release();
	}


}
